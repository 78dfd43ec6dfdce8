/*
 * Contract the payment type presenter uses to read the arguments and the checked option from its
 * screen, fill in the on-record method, and move on to the other-payment or verification screen.
 */
package com.lorvirio.alarmmobile.android.fragment;

import com.lorvirio.alarmmobile.android.presenter.billing.PaymentTypePresenter;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;

import app.capability.MvpView;

public interface PaymentTypeView extends MvpView<PaymentTypePresenter>
{
    GetBillingSummaryResponse getBillingSummary();

    String getAmountToPay();

    boolean isOnRecordPaymentChecked();

    boolean isOtherPaymentChecked();

    void navigateToOtherPaymentType(GetBillingSummaryResponse billingSummary, String amountToPay);

    void navigateToPaymentVerification(GetBillingSummaryResponse billingSummary, PaymentMethodInfo selectedPaymentMethodInfo, String amountToPay);

    void showOnRecordPaymentMethod(String text, String number);
}
