/*
 * Contract the presenter uses to drive the add/edit payment screen: reading the screen's
 * arguments, registering and clearing the two page fragments, setting auto-pay per payment type,
 * opening dialogs and reporting save results. It joins MvpView with FragmentCallbacks.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;

import app.capability.MvpView;

import com.lorvirio.alarmmobile.android.presenter.billing.AddEditPaymentMethodWithSetAutoPayPresenter;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;

/**
 * Add/Edit AutoPay view contract
 */
public interface AddEditPaymentMethodWithSetAutoPayView
        extends MvpView<AddEditPaymentMethodWithSetAutoPayPresenter>,

        // Fragment methods
        FragmentCallbacks {

    GetBillingSummaryResponse getBillingSummary();

    void onSaveError(String message);

    /**
     * In the implementing fragment, type 0 targets the bank page and 1 the card page.
     */
    void setAutoPayEnabled(boolean enabled, int paymentType);

    void clearBankAccountPage();

    void onPaymentSaved();

    void navigateBack();

    int getUserAction();

    void setBankAccountPage(BankAccountWithSetAutoPayPageFragment page);

    void setPaymentType(int type);

    void openBankAccountScreen(Bundle extras);

    void setCreditCardPage(CreditCardWithSetAutoPayPageFragment page);

    void navigateWithArgs(String fragmentTag, Bundle bundle);

    void finishScreen();

    void openBillingSummary();

    void showErrorMessage(String message);

    /**
     * Returns whatever the presenter's auto-pay confirmation handler returns.
     */
    boolean saveAutoPay(boolean enabled, int type);

    void showError(String message);

    void clearCreditCardPage();

    void openAddCreditCard();

    void onPaymentCancelled();

    void onFragmentResult(String requestKey, Bundle result);
}
