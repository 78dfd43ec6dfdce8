/*
 * Presenter that saves a payment method through a OneTimePayRequest and handles deletion through a
 * GetTermsRequest. Both requests go out through BaseController. canHandle claims exactly those two
 * request classes by canonical name, so a null or unrelated name returns false.
 */
package app.payment.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;

import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import app.webservice.request.GetTermsRequest;
import app.webservice.request.OneTimePayRequest;

public class PaymentMethodPresenter extends BaseController implements PaymentMethodView {
    public PaymentMethodPresenter(AlarmAppContract appContract, RequestClient client, ViewCallbacks.ViewDispatcher dispatcher) {
        super(appContract, client, dispatcher);
    }

    /**
     * All eight values, including the nonce and base64 data strings, go unchanged and in the same
     * order into the OneTimePayRequest constructor, followed by the result bundle.
     */
    @Override
    public void savePaymentMethod(int itemId, PaymentMethodInfo method, boolean onFile, boolean verified, String nonce, String base64Data, boolean useCard, boolean useApplePay, Bundle resultArgs) {
        sendRequestWithBundle(new OneTimePayRequest(itemId, method, onFile, verified, nonce, base64Data, useCard, useApplePay), resultArgs);
    }

    @Override
    public boolean canHandle(String name) {
        return OneTimePayRequest.class.getCanonicalName().equals(name) ||
                GetTermsRequest.class.getCanonicalName().equals(name);
    }

    /**
     * Deletion sends a GetTermsRequest with no result bundle.
     */
    @Override
    public void deletePaymentMethod(int itemId) {
        sendRequest(new GetTermsRequest(itemId));
    }
}
