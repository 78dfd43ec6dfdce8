/*
 * Drives the add/edit payment method screen with auto-pay. User actions build a Bundle describing
 * the change and send it through the model, and handleResponse routes each reply back by its type.
 * The inherited paused flag works as a busy guard. It is set when a submission, enrollment or
 * session exit starts, and cleared when a handled response or a bypass-cache reset request
 * arrives. While it is set, validateForm reports success without checking and onNextClicked
 * ignores clicks. The last terms response with a successful login is cached, so a later enrollment
 * replays it instead of cancelling.
 */
package com.lorvirio.alarmmobile.android.presenter.billing;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.fragment.AddEditPaymentMethodWithSetAutoPayView;
import com.lorvirio.alarmmobile.android.webservice.response.AddEditPaymentMethodWithSetAutoPayResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetTermsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import app.ambient.data.SystemGroupStore;
import app.core2.AlarmAppContract;
import app.payment.presenter.PaymentActionPresenter;
import app.payment.presenter.PaymentActionView;
import app.torvavio.RequestClient;
import app.security.WebRequest;
import app.util2.PaymentErrorDispatcher;
import app.util2.PaymentFormValidation;
import app.util2.PaymentUtils;
import app.webservice.coroutine.ResponseBase;
import app.webservice.request.AddEditPaymentMethodRequest;
import app.webservice.request.GetTermsRequest;

public class AddEditPaymentMethodWithSetAutoPayPresenterImpl
        extends AlarmPresenterImpl<AddEditPaymentMethodWithSetAutoPayView, PaymentActionView>
        implements AddEditPaymentMethodWithSetAutoPayPresenter {

    /**
     * Set the first time unchecking auto-pay opens the billing summary, so that prompt opens at
     * most once per presenter.
     */
    private boolean termsPromptShown;
    /**
     * Last terms response whose login succeeded; it stays null until one arrives, which is what
     * hasTerms checks.
     */
    private GetTermsResponse terms;

    public AddEditPaymentMethodWithSetAutoPayPresenterImpl(AlarmAppContract hostContainer, SystemGroupStore sessionManager,
            RequestClient requestSender) {
        super(hostContainer, sessionManager, requestSender);
    }

    /**
     * Pauses first. Without cached terms it backs out and asks the model to cancel. Otherwise it
     * replays the cached terms as if they had just arrived, which unpauses and navigates to them.
     */
    private void startEnrollment(int subscriberId, Bundle saveState) {
        super.setPaused(true);
        if (!hasTerms()) {
            getView().navigateBack();
            getModel().cancelPayment(subscriberId, saveState);
        } else {
            handleTermsResponse(terms, saveState);
        }
    }

    /**
     * Expects extras to carry the three keys that submitPaymentChange writes; a null extras throws
     * NullPointerException on the first read.
     */
    private void handleEnrollmentResponse(AddEditPaymentMethodWithSetAutoPayResponse response, Bundle extras) {
        if(getView() != null) {
            getView().finishScreen();
            super.setPaused(false);
            // Example: a summary with paperless true and a submitted auto-pay of true gives false
            // here, so a successful response only stores the new method and reports cancellation.
            boolean isPayAutoPaySettingChanged = extras.getBoolean(
                    "auto_pay_enrollment_changed");

            GetBillingSummaryResponse summary = getView().getBillingSummary();
            // Checks run in order: successful login first, then auto-pay not enabled, then payment
            // method not saved. A response that matches none of these gets no view call beyond
            // finishScreen.
            if (response.getDidSeamlesslyLogin()) {
                PaymentMethodInfo paymentMethod = extras
                        .getParcelable("new_payment_method");
                summary.setPaymentMethod(paymentMethod);
                // When the auto-pay setting did not change, only the payment method is updated and
                // the view is told the payment was cancelled.
                if (!isPayAutoPaySettingChanged) {
                    getView().onPaymentCancelled();
                    return;
                }
                boolean isAutoPayEnabled = extras
                        .getBoolean("auto_pay_enabled");
                getView().onPaymentSaved();
                // The summary's paperless flag mirrors the auto-pay choice, and turning auto-pay
                // on also clears the overdue flag.
                summary.setPaperless(isAutoPayEnabled);
                if (isAutoPayEnabled) {
                    summary.setOverdue(false);
                }
            } else if (!response.isAutoPayEnabled()) {
                // Whether auto-pay enrollment changed decides which of the two error methods shows
                // the message.
                if (isPayAutoPaySettingChanged) {
                    getView().showError(response.getErrorMessage());
                } else {
                    getView().showErrorMessage(response.getErrorMessage());
                }
            } else if (!response.isPaymentMethodSaved()) {
                getView().onSaveError(response.getErrorMessage());
            }
        }
    }

    /**
     * On failed login, the error message and saved state go to onFragmentResult. Otherwise the
     * terms are cached for later enrollments and their text is passed to navigateWithArgs.
     */
    private void handleTermsResponse(GetTermsResponse terms, Bundle saveState) {
        // With no view the response is dropped and the paused flag stays set.
        if(getView() != null) {
            getView().finishScreen();
            super.setPaused(false);
            if (!terms.getDidSeamlesslyLogin()) {
                getView().onFragmentResult(terms.getErrorMessage(), saveState);
            } else {
                this.terms = terms;
                getView().navigateWithArgs(terms.getTermsAndConditions(), saveState);
            }
        }
    }

    private boolean hasTerms() {
        return terms != null;
    }

    /**
     * Pauses and backs out of the form. It then builds a payment method from submittedData and
     * compares the submitted auto-pay flag with the summary's paperless flag to decide whether
     * enrollment changes.
     */
    private void submitPaymentChange(int subscriberId, Bundle submittedData) {
        super.setPaused(true);
        getView().navigateBack();
        GetBillingSummaryResponse summary = getView().getBillingSummary();
        PaymentMethodInfo info = PaymentUtils.buildPaymentMethod(submittedData);
        boolean isAutoPaySet = submittedData.getBoolean("auto_pay_enabled");
        boolean isOnPaperless = summary.isPaperless();
        // Example: paperless false and auto-pay true gives true, so a successful response later
        // calls onPaymentSaved and sets paperless to true.
        boolean isEnrollChanged = (isOnPaperless != isAutoPaySet);
        // These three keys are what handleEnrollmentResponse reads back from the response extras.
        Bundle newData = new Bundle();
        newData.putBoolean("auto_pay_enrollment_changed", isEnrollChanged);
        newData.putParcelable("new_payment_method", info);
        newData.putBoolean("auto_pay_enabled", isAutoPaySet);
        getModel().submitPaymentMethod(subscriberId, info, isEnrollChanged, isAutoPaySet, newData);
    }

    @Override public void onAutoPaySelected(int subscriberId, Bundle submittedData) {
        submitPaymentChange(subscriberId, submittedData);
    }

    /**
     * Each call builds a new PaymentActionPresenter from the inherited host and errorHandler and
     * this presenter.
     */
    @Override protected PaymentActionView createComponent() {
        return new PaymentActionPresenter(host, errorHandler, this);
    }

    /**
     * Only unchecking acts: it opens the billing summary once, and only when the summary is
     * closed.
     */
    @Override public void onAutoPayToggled(int subscriberId, boolean isChecked) {
        if (!isChecked) {
            if (getView().getBillingSummary().isClosed() && !termsPromptShown) {
                getView().openBillingSummary();
                termsPromptShown = true;
            }
        }
    }

    @Override public boolean validateForm() {
        // While paused, the form counts as valid without any check.
        if (super.isPaused()) {
            return true;
        }
        Bundle params = getView().getHostArguments();
        // Type 0 checks ACH data and type 1 checks card data; any other type leaves hasData false,
        // so the method returns false.
        int methodType = params.getInt("payment_method_type");
        boolean hasData = false;
        if (methodType == 0) {
            hasData = PaymentFormValidation.isAchPaymentDataPresent(params);
        } else if (methodType == 1) {
            hasData = PaymentFormValidation.isCardPaymentDataPresent(params);
        }
        // When data is present, the view opens the add-card screen and validation reports true.
        if (hasData) {
            getView().openAddCreditCard();
            return true;
        }
        return false;
    }

    /**
     * The message is not shown; with a view attached, the presenter pauses and backs out.
     */
    @Override public void onSessionExpiredOrClosed(String message) {
        if(getView() == null){
            return;
        }
        super.setPaused(true);
        getView().navigateBack();
    }

    @Override public void onNextClicked(int subscriberId) {
        // Clicks while paused are ignored.
        if (!super.isPaused()) {
            getView().onHostDismiss();
            Bundle args = getView().getHostArguments();
            // Errors are dispatched to the view first. Only an error-free form continues: action 2
            // opens the bank account screen, action 1 submits the change, and other actions do
            // nothing.
            boolean hasErrors = PaymentErrorDispatcher.dispatchErrors(getView(), args);
            int action = getView().getUserAction();
            if (!hasErrors) {
                if (action == 2) {
                    getView().openBankAccountScreen(args);
                } else if (action == 1){
                    submitPaymentChange(subscriberId, args);
                }
            }
        }
    }

    @Override public boolean handleAutoPayConfirm(int subscriberId, boolean isAutoPayChecked, int accountId, Bundle state) {
        // Only unchecking auto-pay on an overdue summary disables auto-pay on the view, starts
        // enrollment and returns true. Every other case returns false without touching the view.
        if (!isAutoPayChecked && getView().getBillingSummary().isOverdue()) {
            getView().setAutoPayEnabled(false, accountId);
            startEnrollment(subscriberId, state);
            return true;
        } else {
            return false;
        }
    }

    @Override public <T extends WebRequest> void handleRequest(T request) {
        if (getView() != null) {
            // A bypass-cache payment or terms request finishes the screen and clears the paused
            // flag before the inherited handling runs. With no view, even the inherited handling
            // is skipped.
            boolean isResetRequest = (request.isBypassCache() &&
                    (request instanceof AddEditPaymentMethodRequest || request instanceof GetTermsRequest));
            if (isResetRequest) {
                getView().finishScreen();
                super.setPaused(false);
            }
            super.handleRequest(request);
        }
    }

    /**
     * Other response types are ignored, and neither branch calls the inherited handleResponse.
     */
    @Override public <T extends ResponseBase> void handleResponse(T response, Bundle requestExtras) {
        if (response instanceof AddEditPaymentMethodWithSetAutoPayResponse) {
            handleEnrollmentResponse((AddEditPaymentMethodWithSetAutoPayResponse) response, requestExtras);
        } else  if (response instanceof GetTermsResponse){
            handleTermsResponse((GetTermsResponse) response, requestExtras);
        }
    }
}
