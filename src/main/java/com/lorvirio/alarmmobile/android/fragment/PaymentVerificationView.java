/*
 * Contract between the payment verification presenter and its screen. The getters expose the
 * arguments and the user's input. The other methods let the presenter fill in the method details,
 * toggle sections and controls, show errors, open dialogs and navigate.
 */
package com.lorvirio.alarmmobile.android.fragment;

import com.lorvirio.alarmmobile.android.presenter.billing.PaymentVerificationPresenter;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;

import app.capability.MvpView;

public interface PaymentVerificationView extends MvpView<PaymentVerificationPresenter>
{
    boolean isSaveChecked();

    String getNickname();

    String getAmountToPay();

    PaymentMethodInfo getSelectedPaymentMethodInfo();

    GetBillingSummaryResponse getBillingSummary();

    /**
     * Reports whether the auto-pay switch is on, not whether it can be used; setAutoPayEnabled
     * controls that.
     */
    boolean isAutoPayEnabled();

    void setAmountText(String amount);

    void goBack();

    void navigateToConfirmation(boolean wasSuccessful, String paymentAmount, String referenceId, String businessName, PaymentMethodInfo enrolledPaymentMethodInfo, boolean autoPayEnabled, String backEndErrorMessage);

    void showCardDetails(String cardNumber);

    void showAccountDetails(String accountNumber);

    void hideInvalidNicknameError();

    void showInvalidNicknameError();

    void hideNicknameContainer();

    void showNicknameContainer();

    void hideAutoPayContainer();

    void showAutoPayContainer();

    /**
     * Here isEnabled controls whether the save checkbox is visible, not whether it can be toggled.
     */
    void setSaveCheckboxVisible(boolean isEnabled);

    void setSaveChecked(boolean isChecked);

    void setAutoPayChecked(boolean isEnabled);

    void setAutoPayEnabled(boolean isEnabled);

    void showAuthorizationText();

    void setConfirmEnabled(boolean isEnabled);

    void showError(String errorFromBackEnd);

    void showGenericErrorAndExit();

    void navigateToErrorDialog(String errorFromBackEnd);

    void navigateToConfirmDialog();

    void navigateToSettings();

    void navigateToAuthorization();

    void hideProgress();
}
