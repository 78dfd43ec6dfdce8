/*
 * Presenter for bill actions. Each view call becomes a web service request that is sent through
 * the BaseController send helpers. canHandle tells the controller which request class names belong
 * to this presenter.
 */
package app.payment.presenter;

import android.os.Bundle;

import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import app.webservice.request.GetTermsRequest;
import app.webservice.request.SetAutoPayRequest;

public class BillPresenter extends BaseController implements BillView {
    public BillPresenter(AlarmAppContract appContract, RequestClient client, ViewCallbacks.ViewDispatcher dispatcher) {
        super(appContract, client, dispatcher);
    }

    /**
     * Compares exact canonical class names, so only these two request types match, and a null name
     * yields false.
     */
    @Override
    public boolean canHandle(String name) {
        return SetAutoPayRequest.class.getCanonicalName().equals(name) ||
                GetTermsRequest.class.getCanonicalName().equals(name);
    }

    /**
     * Cancelling sends a GetTermsRequest for the item with no result bundle.
     */
    @Override
    public void cancelBill(int itemId) {
        sendRequest(new GetTermsRequest(itemId));
    }

    /**
     * Unlike cancelBill, this sends the caller's bundle along with the request.
     */
    @Override
    public void setBillAutoPay(int itemId, boolean billAutoPay, Bundle resultArgs) {
        sendRequestWithBundle(new SetAutoPayRequest(itemId, billAutoPay), resultArgs);
    }
}
