/*
 * View contract implemented by BillingSummaryFragment. It has paired show and hide calls for the
 * auto-pay section, the balance, the payment-method and add-payment buttons, and the error and
 * progress states. formatDate declares ParseException for date strings that cannot be parsed.
 */
package com.lorvirio.alarmmobile.android.fragment;

import app.capability.MvpView;

import com.lorvirio.alarmmobile.android.presenter.billing.BillingSummaryPresenter;

import java.text.ParseException;

public interface BillingSummaryView extends MvpView<BillingSummaryPresenter>
{
    void showAutoPaySection();

    void hideAutoPaySection();

    void showAutoPayOn(String date);

    void showAutoPayOff(String date);

    void showBalancePastDue(String billingAmount, String dueDate);

    void showBalanceDue(String amount, String dueDate);

    void showCreditInfoAlt(String cardType, String accountNumber);

    void showCreditInfo(String cardType, String accountNumber);

    void showAddPaymentOption();

    void hideAddPaymentButton();

    void showAddPaymentButton();

    void showGenericError();

    void showError(String error);

    void hideMessage();

    void showProgress();

    String formatDate(String dateString) throws ParseException;
}
