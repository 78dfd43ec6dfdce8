/*
 * Shows the billing summary's current payment method in masked form and turns auto-pay on or off
 * through the model's setBillAutoPay. When the view's flag reads false and the bill is overdue,
 * the terms are fetched with cancelBill, or taken from a cached earlier response, and shown before
 * any change is sent. Each request sets the base pause flag, and onAutoPayChanged, onTermsLoaded
 * or a bypass-cache onRequestEnded clears it. A successful auto-pay response is written back into
 * the view's billing summary, so later toggles see the new state.
 */
package com.lorvirio.alarmmobile.android.presenter.billing;

import android.os.Bundle;

import app.core2.AlarmAppContract;
import app.util2.PaymentUtils;
import app.payment.presenter.BillPresenter;
import app.payment.presenter.BillView;
import app.webservice.request.GetTermsRequest;
import app.webservice.request.SetAutoPayRequest;
import app.webservice.coroutine.ResponseBase;
import app.security.WebRequest;

import com.lorvirio.alarmmobile.android.fragment.ViewPaymentMethodView;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetTermsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;
import com.lorvirio.alarmmobile.android.webservice.response.SetAutoPayResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

public class ViewPaymentMethodPresenterImpl extends AlarmPresenterImpl<ViewPaymentMethodView, BillView> implements ViewPaymentMethodPresenter {

    /**
     * Cached only by a successful onTermsLoaded; once set, requestTerms replays it without calling
     * the model.
     */
    private GetTermsResponse termsResponse;

    /**
     * Constructor for Presenter classes
     *
     * @param host Contract host for this Presenter
     */
    public ViewPaymentMethodPresenterImpl(AlarmAppContract host) {
        super(host);
    }

    @Override
    protected BillView createComponent() {
        return new BillPresenter(host, errorHandler, this);
    }

    @Override
    public void enableAutoPay(int systemId) {
        // Sends true directly, with no overdue check.
        setAutoPay(systemId, true);
    }

    @Override
    public void bindPaymentMethod() {
        GetBillingSummaryResponse result = getView().getBillingSummary();
        PaymentMethodInfo paymentInfo = result.getPaymentMethod();
        // Type 0 shows the masked routing number, and type 1 the masked card number, description
        // and an expiry formatted from the expiration date and cardholder name. The auto-pay check
        // always follows isPaperless.
        if (paymentInfo.getType() == 0) {
            getView().showBankAccountDetails(paymentInfo.getPaymentMethodId(), maskNumber(paymentInfo.getRoutingNumber()));

        } else if (paymentInfo.getType() == 1) {
            String expirationDate = PaymentUtils.formatExpiry(paymentInfo.getExpirationDate(), paymentInfo.getCardholderName());
            getView().showCreditCardDetails(paymentInfo.getPaymentMethodId(), maskNumber(paymentInfo.getCardNumber()), paymentInfo.getDescription(), expirationDate);
        }
        getView().setAutoPayChecked(result.isPaperless());
    }

    @Override
    public boolean toggleAutoPay(int systemId, boolean enabled) {
        // The flag maps inverted: true requests false. For example, false on a bill that is not
        // overdue sends true, and false on an overdue bill starts the terms flow. Every path
        // returns true.
        if (enabled) {
            setAutoPay(systemId, false);

        } else if (getView().getBillingSummary().isOverdue()) {

            // Check terms and conditions
            requestTerms(systemId);
        } else {
            setAutoPay(systemId, true);
        }
        return true;
    }

    @Override
    public void showLoading() {
        getView().setAutoPayEnabled(true);
    }

    @Override
    public boolean isBusy() {
        return super.isPaused2();
    }

    @Override
    public void onSessionExpiredOrClosed(String webRequestId) {
        if (getView() == null) {
            return;
        }
        // Leaves the pause flag set and runs stopLoading, which turns the toggle off and starts
        // adding a payment method.
        super.setPaused(true);
        stopLoading();
    }

    @Override
    public <T extends WebRequest> void onRequestEnded(T result) {
        if (getView() == null) {
            return;
        }

        // Only bypass-cache auto-pay or terms requests turn the toggle back on and clear the pause
        // flag.
        if (result.isBypassCache() &&
                (result instanceof SetAutoPayRequest || result instanceof GetTermsRequest)) {

            startLoading();
            super.setPaused(false);
        }
        super.onRequestEnded(result);
    }

    @Override
    public <T extends ResponseBase> void showResultWithState(T response, Bundle extras) {
        if (response instanceof SetAutoPayResponse) {
            onAutoPayChanged((SetAutoPayResponse) response, extras);

        } else if (response instanceof GetTermsResponse) {
            onTermsLoaded((GetTermsResponse) response);
        }
    }

    @Override
    public void onBack() {
        // Does nothing while the base pause flag reports true.
        if (!super.isPaused2()) {
            getView().openEditPaymentMethod();
        }
    }

    private void requestTerms(final int systemId) {
        super.setPaused(true);

        if (!hasTerms()) {
            stopLoading();
            // With no cached terms, the model's cancelBill is called for the system.
            getModel().cancelBill(systemId);
        } else {
            onTermsLoaded(termsResponse);
        }
    }

    private void onTermsLoaded(GetTermsResponse result) {
        if (getView() == null) {
            return;
        }
        startLoading();
        super.setPaused(false);

        if (!result.getDidSeamlesslyLogin()) {
            // Failure
            getView().showErrorMessage(result.getErrorMessage());
        } else {
            // Success
            termsResponse = result;

            getView().showDialog(result.getTermsAndConditions());
        }
    }

    private void onAutoPayChanged(SetAutoPayResponse result, Bundle extras) {
        if (getView() == null) {
            return;
        }
        startLoading();
        super.setPaused(false);
        // The value setAutoPay stored, that is, the state that was requested and not a value read
        // from the response.
        boolean enabled = extras.getBoolean("auto_pay_enabled");

        if (!result.getDidSeamlesslyLogin()) {
            getView().showErrorMessage(result.getErrorMessage());

        } else {
            // After a successful enable, overdue is cleared, so a later toggleAutoPay(false) sends
            // the change directly instead of fetching terms.
            getView().getBillingSummary().setPaperless(enabled);
            if (enabled) {
                getView().getBillingSummary().setOverdue(false);
            }
            getView().setAutoPayChecked(enabled);
        }
    }

    private boolean hasTerms() {
        return termsResponse != null;
    }

    private String maskNumber(String accountNumber) {
        // Passes true for the masking flag, where PaymentVerificationPresenterImpl passes false.
        return PaymentUtils.maskCardNumber(accountNumber, true);
    }

    private void startLoading() {
        getView().hideProgress22();
        getView().setAutoPayEnabled(true);
    }

    private void stopLoading() {
        getView().setAutoPayEnabled(false);
        getView().startAddPaymentMethod();
    }

    private void setAutoPay(int systemId, boolean enabled) {
        // The pause flag is set and the toggle turned off before sending; onAutoPayChanged or
        // onRequestEnded reverses both.
        super.setPaused(true);
        stopLoading();

        Bundle options = new Bundle();
        options.putBoolean("auto_pay_enabled", enabled);

        getModel().setBillAutoPay(systemId, enabled, options);
    }

}
