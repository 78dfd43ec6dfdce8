/*
 * Presenter that turns payment-method submission and payment cancellation into web service
 * requests. Each request is sent through the BaseController together with a result bundle from the
 * caller.
 */
package app.payment.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;

import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import app.webservice.request.AddEditPaymentMethodRequest;
import app.webservice.request.GetTermsRequest;

public class PaymentActionPresenter extends BaseController implements PaymentActionView {
    public PaymentActionPresenter(AlarmAppContract appContract, RequestClient client, ViewCallbacks.ViewDispatcher dispatcher) {
        super(appContract, client, dispatcher);
    }

    /**
     * Passes the item id, the method and both flags unchanged into an AddEditPaymentMethodRequest.
     */
    @Override
    public void submitPaymentMethod(int itemId, PaymentMethodInfo method, boolean onFile, boolean verified, Bundle resultArgs) {
        sendRequestWithBundle(new AddEditPaymentMethodRequest(itemId, method, onFile, verified), resultArgs);
    }

    /**
     * Cancelling sends a GetTermsRequest for the item and carries the given bundle with it.
     */
    @Override
    public void cancelPayment(int itemId, Bundle resultArgs) {
        sendRequestWithBundle(new GetTermsRequest(itemId), resultArgs);
    }

    /**
     * Returns true only for the two request classes this presenter sends, matched by canonical
     * name; any other name, including null, gives false.
     */
    @Override
    public boolean canHandle(String name) {
        return AddEditPaymentMethodRequest.class.getCanonicalName().equals(name) ||
                GetTermsRequest.class.getCanonicalName().equals(name);
    }
}
