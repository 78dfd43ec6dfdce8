/*
 * Shows the billing summary. A GetBillingSummaryResponse arrives through handleResponse, is cached
 * in summary and is drawn as balance, payment method and auto-pay sections. onBillingDateChanged
 * either asks the model to remove an item or redraws from the cached summary. Any exception while
 * drawing is logged and shown as a generic error.
 */
package com.lorvirio.alarmmobile.android.presenter.billing;

import android.os.Bundle;

import app.ambient.data.SystemGroupStore;
import app.core2.AlarmAppContract;
import app.payment.presenter.RemovePresenter;
import app.payment.presenter.RemoveView;
import gates.PaymentMethodGate;
import app.torvavio.RequestClient;
import app.security.WebRequest;
import app.util2.PaymentUtils;
import app.util4.Logger2;
import app.util4.StringUtils;
import app.webservice.coroutine.ResponseBase;
import app.webservice.request.GetBillingSummaryRequest;

import com.lorvirio.alarmmobile.android.fragment.BillingSummaryView;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import java.text.ParseException;

public class BillingSummaryPresenterImpl extends AlarmPresenterImpl<BillingSummaryView, RemoveView>
        implements BillingSummaryPresenter {

    /**
     * Last response whose login succeeded; it is kept even if drawing it then fails.
     */
    private GetBillingSummaryResponse summary;

    public BillingSummaryPresenterImpl(AlarmAppContract host, SystemGroupStore sessionManager, RequestClient requestSender) {
        super(host, sessionManager, requestSender);
    }

    private void handleSummaryResponse(GetBillingSummaryResponse response) {
        if (getView() == null) {
            return;
        }
        try {
            // A failed login shows the error and leaves any earlier cached summary in place.
            if (!response.getDidSeamlesslyLogin()) {
                getView().showError(response.getErrorMessage());
                return;
            } else {
                summary = response;
                // A positive last payment switches the balance line to the past-due form with the
                // past-due date; otherwise the amount due and statement date are shown.
                if (PaymentUtils.isPositiveNumber(response.getLastPayment())) {
                    String pastDueDate = getView().formatDate(response.getPastDue());
                    getView().showBalancePastDue(response.formatLastPayment(getView().getViewLocale()),
                            pastDueDate);
                } else {
                    String statementDate = getView().formatDate(response.getStatementDate());
                    getView().showBalanceDue(response.formatAmountDue(getView().getViewLocale()),
                            statementDate);
                }
                // When PaymentMethodGate fails validation the add-payment button is hidden and no
                // method details are shown.
                if (!validate(new PaymentMethodGate())) {
                    getView().hideAddPaymentButton();
                } else {
                    // A closed summary shows the stored method: type 0 shows the masked routing
                    // number through showCreditInfoAlt and type 1 shows the masked card number.
                    // Any other type shows no details before the auto-pay section is drawn.
                    if (response.isClosed()) {
                        getView().showAddPaymentOption();
                        switch (response.getPaymentMethod().getType()) {
                            case 0:
                                getView().showCreditInfoAlt(
                                        response.getPaymentMethod().getPaymentMethodId(),
                                        formatAmount(response.getPaymentMethod().getRoutingNumber()));
                                break;
                            case 1:
                                getView().showCreditInfo(response.getPaymentMethod().getPaymentMethodId(),
                                        formatAmount(response.getPaymentMethod().getCardNumber()));
                                break;
                        }
                        showPaymentDue(response.isPaperless(), response.getStatementDate());
                    } else {
                        getView().showAddPaymentButton();
                    }
                }
            }
        } catch (Exception e) {
            // Returning here skips showProgress, which runs only when the successful-login path
            // completes without an exception.
            Logger2.logErrorThrowable(e, "Error in handleBillingSummaryResponse");
            getView().showGenericError();
            return;
        }
        getView().showProgress();
    }

    /**
     * Masks the digits through maskCardNumber with a false flag; it is used for both routing and
     * card numbers.
     */
    private String formatAmount(String endingDigits){
        return PaymentUtils.maskCardNumber(endingDigits, false);
    }

    /**
     * A null or empty date hides the auto-pay section and passes an empty string on. Exactly one
     * of showAutoPayOn or showAutoPayOff then runs, chosen by the flag. A ParseException from
     * formatDate reaches the caller's catch.
     */
    private void showPaymentDue(boolean isAutoPayEnabled, String paymentDueDate) throws ParseException {
        if (getView() != null) {
            String paymentDueDateFormatted = "";
            if (StringUtils.isNullOrEmpty(paymentDueDate)) {
                getView().hideAutoPaySection();
            } else {
                paymentDueDateFormatted = getView().formatDate(paymentDueDate);
                getView().showAutoPaySection();
            }
            if (isAutoPayEnabled) {
                getView().showAutoPayOn(paymentDueDateFormatted);
            } else {
                getView().showAutoPayOff(paymentDueDateFormatted);
            }
        }
    }

    @Override public RemoveView createComponent() {
        return new RemovePresenter(host, errorHandler, this);
    }

    /**
     * If ignoreCache is true or no summary is cached, the model's removeItem is called. Otherwise
     * the cached summary is redrawn through handleResponse with null extras.
     */
    @Override public void onBillingDateChanged(int id, boolean ignoreCache) {
        if (ignoreCache || !hasSummary()) {
            getModel().removeItem(id);
        } else {
            handleResponse(summary, null);
        }
    }

    @Override public boolean hasSummary() {
        return summary != null;
    }

    /**
     * Session expiry or closure causes no action in this presenter.
     */
    @Override public void onSessionExpiredOrClosed(String message) {

    }

    @Override public <T extends WebRequest> void handleRequest(T request) {
        if (getView() == null) {
            return;
        }
        // Only a bypass-cache summary request hides the current message before the inherited
        // handling; with no view nothing runs at all.
        boolean isListRequest = (request instanceof GetBillingSummaryRequest && request.isBypassCache());
        if (isListRequest) {
            getView().hideMessage();
        }
        super.handleRequest(request);

    }

    @Override public GetBillingSummaryResponse getSummary() {
        return this.summary;
    }

    @Override public <T extends ResponseBase> void handleResponse(T response, Bundle requestExtras) {
        // Other response types are ignored.
        if (response instanceof GetBillingSummaryResponse) {
            handleSummaryResponse((GetBillingSummaryResponse) response);
        }
    }
}
