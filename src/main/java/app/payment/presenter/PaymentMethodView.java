/*
 * View callbacks for saving a payment method, with its nonce, base64 data and two payment-source
 * flags, and for deleting one by item id.
 */
package app.payment.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;

import app.controller.ViewCallbacks;

public interface PaymentMethodView extends ViewCallbacks {
    void savePaymentMethod(int itemId, PaymentMethodInfo method, boolean onFile, boolean verified,
                           String nonce, String base64Data, boolean useCard, boolean useApplePay, Bundle resultArgs);

    void deletePaymentMethod(int itemId);
}
