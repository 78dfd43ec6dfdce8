package com.lorvirio.alarmmobile.android.fragment;

import app.capability.MvpView;

import com.lorvirio.alarmmobile.android.presenter.billing.ViewPaymentMethodPresenter;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;

/**
 * MVP View interface for the payment method screen.
 */

public interface ViewPaymentMethodView extends MvpView<ViewPaymentMethodPresenter> {

    /**
     * Shows the dialog for adding a payment method.
     */
    void startAddPaymentMethod();

    /**
     * Show a dialog with the given text.
     *
     * @param termsText the dialog text
     */
    void showDialog(final String termsText);

    /**
     * Show an error message with the given text.
     *
     * @param message error message text
     */
    void showErrorMessage(final String message);

    /**
     * Returns the billing summary passed in the fragment arguments.
     *
     * @return billing summary
     */
    GetBillingSummaryResponse getBillingSummary();

    /**
     * Sets whether <code>autoPaySwitch</code> is checked.
     *
     * @param checked whether the switch is checked
     */
    void setAutoPayChecked(final boolean checked);

    /**
     * Sets whether <code>autoPaySwitch</code> is enabled.
     */
    void setAutoPayEnabled(final boolean enabled);

    /**
     * Displays current Credit Card payment method details.
     */
    void showCreditCardDetails(final String nickname, final String maskedNumber, final String nameOnCard, final String expiryDate);

    /**
     * Displays current Bank Account payment method details.
     */
    void showBankAccountDetails(final String nickname, final String maskedNumber);

    /**
     * Opens the AddEditPaymentMethodWithSetAutoPayFragment with edit payment action selected.
     */
    void openEditPaymentMethod();

    /**
     * In ViewPaymentMethodFragment this only forwards to the base fragment's onFragmentResumed.
     */
    void hideProgress22();
}
