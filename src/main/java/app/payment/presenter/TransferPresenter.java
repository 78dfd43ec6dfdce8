/*
 * Presenter that sends transaction requests for an item: a PDF request for one start date and a
 * history request for a date range. Each request carries the caller's result bundle through
 * BaseController.
 */
package app.payment.presenter;

import android.os.Bundle;

import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import app.webservice.request.GetTransactionHistoryRequest;
import app.webservice.request.GetTransactionPdfRequest;

public class TransferPresenter extends BaseController implements TransferView {
    public TransferPresenter(AlarmAppContract appContract, RequestClient client, ViewCallbacks.ViewDispatcher dispatcher) {
        super(appContract, client, dispatcher);
    }

    /**
     * Builds the PDF request from the item id, position and start date, in the same order the view
     * passes them.
     */
    @Override
    public void submitTransfer(int itemId, int position, String fromDate, Bundle resultArgs) {
        sendRequestWithBundle(new GetTransactionPdfRequest(itemId, position, fromDate), resultArgs);
    }

    /**
     * Claims both transaction request classes by canonical name; anything else, including null, is
     * false.
     */
    @Override
    public boolean canHandle(String name) {
        return GetTransactionHistoryRequest.class.getCanonicalName().equals(name) ||
                GetTransactionPdfRequest.class.getCanonicalName().equals(name);
    }

    @Override
    public void submitScheduledTransfer(int itemId, String fromDate, String toDate, int position, Bundle resultArgs) {
        sendRequestWithBundle(new GetTransactionHistoryRequest(itemId, fromDate, toDate, position), resultArgs);
    }
}
