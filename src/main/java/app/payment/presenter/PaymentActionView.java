/*
 * View callbacks for submitting a payment method with its on-file and verified flags, and for
 * cancelling a payment. Both callbacks carry a result bundle.
 */
package app.payment.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;

import app.controller.ViewCallbacks;

public interface PaymentActionView extends ViewCallbacks {
    void submitPaymentMethod(int itemId, PaymentMethodInfo method, boolean onFile, boolean verified, Bundle resultArgs);

    void cancelPayment(int itemId, Bundle resultArgs);
}
