/*
 * Drives a one-time bill payment screen: onHelpRequested fills in the amount, the masked method
 * details and the save or auto-pay options from the view's billing summary, and onAttemptChanged
 * checks the nickname, packs the choices into a Bundle and hands them to the model's
 * savePaymentMethod. Responses come back through showResultWithState and go to onPaymentResult or
 * onTermsLoaded, which read the same Bundle keys. Each request sets the base pause flag through
 * setPaused(true), and a response or a bypass-cache onRequestEnded clears it. A successful terms
 * response is cached in termsResponse, so later terms requests replay it instead of asking the
 * model again.
 */
package com.lorvirio.alarmmobile.android.presenter.billing;

import android.os.Bundle;

import app.torvavio.RequestClient;
import app.core2.AlarmAppContract;
import app.util2.PaymentUtils;
import app.payment.presenter.PaymentMethodPresenter;
import app.payment.presenter.PaymentMethodView;
import permissions.SavePaymentMethodGate;
import app.webservice.request.GetTermsRequest;
import app.webservice.request.OneTimePayRequest;
import app.webservice.coroutine.ResponseBase;
import app.ambient.data.SystemGroupStore;
import app.util4.StringUtils;
import app.security.WebRequest;

import com.lorvirio.alarmmobile.android.fragment.PaymentVerificationView;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetTermsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.OneTimePayWithAddEditPayMethAndSetAutoPayResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

/**
 * Implementation of PaymentVerificationPresenter.
 */
public class PaymentVerificationPresenterImpl extends AlarmPresenterImpl<PaymentVerificationView, PaymentMethodView>
        implements PaymentVerificationPresenter {

    /**
     * Set only by a successful onTermsLoaded and never cleared here, so once it is set,
     * requestTerms skips the model call.
     */
    private GetTermsResponse termsResponse;
    /**
     * Set only by onRetry; after that, onSubmitVerification always goes through onRetry instead of
     * only opening the confirm dialog.
     */
    private boolean termsAccepted;

    public PaymentVerificationPresenterImpl(AlarmAppContract host, SystemGroupStore historyFactory, RequestClient requestClient) {
        super(host, historyFactory, requestClient);
    }

    @Override
    protected PaymentMethodView createComponent() {
        return new PaymentMethodPresenter(host, errorHandler, this);
    }

    @Override
    public void onEnrollConfirmed() {
        getView().hideNicknameContainer();
        getView().hideAutoPayContainer();
        getView().setAutoPayChecked(false);
    }

    @Override
    public void onHelpRequested() {

        try {
            // Any exception while the screen is built, such as a null summary or a null selected
            // method, is caught below and ends in showGenericErrorAndExit.
            GetBillingSummaryResponse result = getView().getBillingSummary();
            PaymentMethodInfo paymentInfo = getView().getSelectedPaymentMethodInfo();
            String currencyCode = result.getCurrency();
            String amount = getView().getAmountToPay();
            // True unless the summary is closed and the selection equals the summary's method. For
            // example, if the summary is closed and the same method is selected, the result is
            // false, so the auto-pay container is shown unless the summary is paperless.
            boolean newPayment = result.isClosed() ? !paymentInfo.equals(result.getPaymentMethod()) : true;

            if (newPayment) {
                SavePaymentMethodGate rules = new SavePaymentMethodGate();
                // The base-class validate result against a fresh SavePaymentMethodGate decides
                // whether the save checkbox appears.
                boolean editable = validate(rules);

                getView().setSaveCheckboxVisible(editable);
            } else if (!result.isPaperless()) {
                getView().showAutoPayContainer();
            }

            // The amount string comes from the view, and the currency comes from the summary,
            // formatted with the view's locale.
            getView().setAmountText(PaymentUtils.formatCurrency(getView().getViewLocale(), currencyCode, amount));

            // Type 0 shows the masked routing number and type 1 the masked card number, each
            // joined with the method id; any other type shows neither.
            if (paymentInfo.getType() == 0) {
                String accountNumber = PaymentUtils.maskCardNumber(paymentInfo.getRoutingNumber(), false);
                String accountInfo = PaymentUtils.joinNames(paymentInfo.getPaymentMethodId(), accountNumber);

                getView().showAccountDetails(accountInfo);
            } else if (paymentInfo.getType() == 1) {
                String cardNumber = PaymentUtils.maskCardNumber(paymentInfo.getCardNumber(), false);
                String cardInfo = PaymentUtils.joinNames(paymentInfo.getPaymentMethodId(), cardNumber);

                getView().showCardDetails(cardInfo);
            }

            // Reached on every path that throws nothing, whatever the method type.
            getView().showAuthorizationText();
        } catch (Exception e) {
            getView().showGenericErrorAndExit();
        }
    }

    @Override
    public boolean onVerifyResult(int billingAccountId, boolean valid) {
        // Returns true only when the result is invalid and the bill is overdue, which starts the
        // terms flow; every other case returns false.
        if (!valid) {
            // An overdue bill needs the terms to be loaded first
            if (getView().getBillingSummary().isOverdue()) {
                requestTerms(billingAccountId);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttemptChanged(int billingAccountId) {
        // The confirm button stays off from here on; it is turned back on only by the nickname
        // error below or by a bypass-cache OneTimePayRequest in onRequestEnded.
        getView().setConfirmEnabled(false);

        // Hide the nicknameError when trying to submit
        getView().hideInvalidNicknameError();

        GetBillingSummaryResponse result = getView().getBillingSummary();
        String currencyCode = result.getCurrency();
        String amount = getView().getAmountToPay();
        PaymentMethodInfo paymentInfo = getView().getSelectedPaymentMethodInfo();
        // The opposite of newPayment in onHelpRequested: true only when the summary is closed and
        // the selection equals its method.
        boolean openPayment = result.isClosed() ? paymentInfo.equals(result.getPaymentMethod()) : false;
        boolean enrollToggled = getView().isAutoPayEnabled();
        boolean saveAccount = false;
        PaymentMethodInfo paymentMethod = paymentInfo;

        if (openPayment) {
            // Paying with the summary's own method sends that object, leaves saveAccount false and
            // never reads the nickname.
            paymentMethod = result.getPaymentMethod();
        } else {
            saveAccount = getView().isSaveChecked();

            if (saveAccount) {
                // get and validate nickname
                String nickname = getView().getNickname();

                // A null or empty nickname stops here, before any pause flag or request, and gives
                // the confirm button back.
                if (StringUtils.isNullOrEmpty(nickname)) {
                    getView().showInvalidNicknameError();

                    getView().setConfirmEnabled(true);
                    return;
                }

                // paymentMethod still points to this same object, so the nickname travels with the
                // request and the Bundle.
                paymentInfo.setPaymentMethodId(nickname);
            }
        }

        super.setPaused(true);
        prepareConfirmation();

        // These keys are read back in onPaymentResult, so a key renamed in one place must be
        // renamed in both.
        Bundle options = new Bundle();
        options.putParcelable("selected_payment_method_info", paymentMethod);
        options.putString("amount_to_pay", amount);
        options.putString("currency_code", currencyCode);
        options.putBoolean("save_payment_method_for_future", saveAccount);
        options.putBoolean("enroll_in_auto_pay", enrollToggled);

        // enrollToggled fills two argument positions.
        getModel().savePaymentMethod(billingAccountId, paymentMethod, enrollToggled, enrollToggled, currencyCode, amount, openPayment, saveAccount, options);
    }

    @Override
    public void onCancel() {
        getView().setSaveChecked(false);
    }

    @Override
    public boolean isVerified() {
        // Returns whatever the base isPaused2 reports, the flag this class sets through setPaused.
        return super.isPaused2();
    }

    @Override
    public void onSessionExpiredOrClosed(String webRequestId) {
        // With no view attached there is nothing to update, so the pause flag is left as it is.
        if (getView() == null) {
            return;
        }
        super.setPaused(true);

        // Matches the id against request class names: a terms request runs stopLoading, a payment
        // request runs prepareConfirmation, and any other id only sets the pause flag.
        if (GetTermsRequest.class.getCanonicalName().equals(webRequestId)) {
            stopLoading();
        } else if (OneTimePayRequest.class.getCanonicalName().equals(webRequestId)) {
            prepareConfirmation();
        }
    }

    @Override
    public void onRetry() {
        termsAccepted = true;
        getView().navigateToConfirmDialog();

        getView().showAutoPayContainer();
    }

    private void requestTerms(final int billingAccountId) {
        // With no cached terms, the model's deletePaymentMethod is called for the account; with
        // cached terms, onTermsLoaded runs at once and no request is sent.
        super.setPaused(true);

        if (!hasTerms()) {
            stopLoading();
            getModel().deletePaymentMethod(billingAccountId);
        } else {
            onTermsLoaded(termsResponse);
        }
    }

    private void onPaymentResult(OneTimePayWithAddEditPayMethAndSetAutoPayResponse result, Bundle extras) {
        if (getView() == null) {
            return;
        }
        // The extras are the Bundle built in onAttemptChanged.
        clearErrors();
        super.setPaused(false);
        String currencyCode = extras.getString("currency_code");
        String amount = extras.getString("amount_to_pay");
        PaymentMethodInfo paymentInfo = (PaymentMethodInfo) extras.getParcelable("selected_payment_method_info");
        boolean saveAccount = extras.getBoolean("save_payment_method_for_future");
        boolean enrollToggled = extras.getBoolean("enroll_in_auto_pay");

        // The checks run in order and the first match wins. For example, with no seamless login, a
        // successful payment, save requested and isPaymentMethodSaved false, the third branch
        // shows success with paymentPending true and the server's error message. If no branch
        // matches, no confirmation is shown.
        if (result.getDidSeamlesslyLogin()) {
            String paidAmount = result.getPaidAmount();
            String transactionDate = result.getTransactionDate();

            showPaymentResult(true, currencyCode, paidAmount, transactionDate, paymentInfo, false, "");

        } else if (!result.isPaymentSuccessful()) {
            // A failed payment shows the requested amount from the Bundle and an empty date,
            // because no server amount applies.
            showPaymentResult(false, currencyCode, amount, "", paymentInfo, false, "");

        } else if (saveAccount && !result.isPaymentMethodSaved()) {
            String paidAmount = result.getPaidAmount();
            String transactionDate = result.getTransactionDate();
            String errorMessage = result.getErrorMessage();

            showPaymentResult(true, currencyCode, paidAmount, transactionDate, paymentInfo, true, errorMessage);

        } else if (enrollToggled && !result.isAutoPayEnrolled()) {
            String paidAmount = result.getPaidAmount();
            String transactionDate = result.getTransactionDate();
            String errorMessage = result.getErrorMessage();

            showPaymentResult(true, currencyCode, paidAmount, transactionDate, paymentInfo, true, errorMessage);
        }
    }

    private void onTermsLoaded(GetTermsResponse result) {
        if (getView() == null) {
            return;
        }
        // The loading state and the pause flag are reset whether the response failed or succeeded;
        // a failure leaves any cached terms unchanged.
        startLoading();
        super.setPaused(false);

        if (!result.getDidSeamlesslyLogin()) {
            // Failure
            getView().showError(result.getErrorMessage());
        } else {
            // Success
            termsResponse = result;

            getView().navigateToErrorDialog(result.getTermsAndConditions());
        }
    }

    private boolean hasTerms() {
        return termsResponse != null;
    }

    /**
     * Hides the progress and turns auto-pay on; stopLoading below is its counterpart, turning
     * auto-pay off and opening authorization.
     */
    private void startLoading() {
        getView().hideProgress();
        getView().setAutoPayEnabled(true);
    }

    private void stopLoading() {
        getView().setAutoPayEnabled(false);
        getView().navigateToAuthorization();
    }

    private void clearErrors() {
        getView().hideProgress();
    }

    /**
     * Shared by onAttemptChanged and the session-expired path for payment requests.
     */
    private void prepareConfirmation() {
        getView().setConfirmEnabled(false);
        getView().navigateToSettings();
    }

    private void showPaymentResult(boolean success, String currencyCode, String amount, String transactionDate, PaymentMethodInfo paymentInfo, boolean paymentPending, String errorMessage) {
        getView().navigateToConfirmation(success, currencyCode, amount, transactionDate, paymentInfo, paymentPending, errorMessage);
    }

    @Override
    public <T extends WebRequest> void onRequestEnded(T result) {
        if (getView() == null) {
            return;
        }

        // Only bypass-cache requests change the view or the pause flag; the base handler runs in
        // every case where a view is attached.
        if (result.isBypassCache()) {
            if (result instanceof GetTermsRequest) {
                startLoading();

            } else if (result instanceof OneTimePayRequest) {
                clearErrors();
                getView().setConfirmEnabled(true);
            }
            super.setPaused(false);
        }
        super.onRequestEnded(result);
    }

    @Override
    public <T extends ResponseBase> void showResultWithState(T response, Bundle extras) {
        // Response types other than these two are ignored.
        if (response instanceof OneTimePayWithAddEditPayMethAndSetAutoPayResponse) {
            onPaymentResult((OneTimePayWithAddEditPayMethAndSetAutoPayResponse) response, extras);

        } else if (response instanceof GetTermsResponse) {
            onTermsLoaded((GetTermsResponse) response);
        }
    }

    @Override
    public void onSubmitVerification() {
        // Before onRetry has run, this only opens the confirm dialog and leaves termsAccepted
        // false.
        if (termsAccepted){
            onRetry();
        } else {
            getView().navigateToConfirmDialog();
        }
    }

}
