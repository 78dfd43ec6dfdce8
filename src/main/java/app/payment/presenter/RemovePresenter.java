/*
 * Presenter with a single action, which sends a GetBillingSummaryRequest for the item; it claims
 * only that request class, by canonical name.
 */
package app.payment.presenter;

import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import app.webservice.request.GetBillingSummaryRequest;

public class RemovePresenter extends BaseController implements RemoveView {
    public RemovePresenter(AlarmAppContract appContract, RequestClient client, ViewCallbacks.ViewDispatcher dispatcher) {
        super(appContract, client, dispatcher);
    }

    @Override
    public void removeItem(int itemId) {
        sendRequest(new GetBillingSummaryRequest(itemId));
    }

    /**
     * Uses an exact string match; null or any other name returns false.
     */
    @Override
    public boolean canHandle(String name) {
        return GetBillingSummaryRequest.class.getCanonicalName().equals(name);
    }
}
