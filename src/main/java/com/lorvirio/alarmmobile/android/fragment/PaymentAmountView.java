/*
 * Contract between PaymentAmountPresenter and its screen, implemented by PaymentAmountFragment.
 * The presenter reads the billing summary, the entered amount and which option is checked, and
 * pushes back amounts, warnings, errors and navigation. The setters and is-checked methods each
 * address one of four options: balance due, past due, total balance or other.
 */
package com.lorvirio.alarmmobile.android.fragment;

import com.lorvirio.alarmmobile.android.presenter.billing.PaymentAmountPresenter;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;

import app.capability.MvpView;

import java.text.ParseException;

public interface PaymentAmountView extends MvpView<PaymentAmountPresenter> {

    GetBillingSummaryResponse getBillingSummary();

    void setContinueEnabled(boolean enabled);

    void setOtherOptionChecked(boolean otherOptionChecked);

    void setBalanceDueChecked(boolean balanceDueChecked);

    String getAmount();

    void showPastDueWarning();

    void showErrorMessage(String message);

    void setPastDueAmounts(String pastDueDate, String pastDueAmount);

    boolean isPastDueChecked();

    void showGenericError();

    boolean isOtherOptionChecked();

    void setBalanceDueAmounts(String balanceDueDate, String balanceDueAmount);

    /**
     * Callers must handle a ParseException for a string the formatter cannot parse.
     */
    String formatAmount(String totalBalanceDate) throws ParseException;

    boolean isBalanceDueChecked();

    boolean isTotalBalanceChecked();

    void navigateToPaymentType(GetBillingSummaryResponse getBillingSummaryResponse, String amount);

    void navigateToOtherPaymentType(GetBillingSummaryResponse getBillingSummaryResponse, String amount);

    void setPastDueChecked(boolean pastDueChecked);

    void setTotalBalanceAmounts(String totalBalanceDate, String totalBalanceAmount);

    void setCurrencySymbol(String currency);
}
