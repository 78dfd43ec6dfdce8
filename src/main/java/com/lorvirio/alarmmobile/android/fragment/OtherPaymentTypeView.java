/*
 * Contract between the payment-type screen, its presenter and its pages. It exposes the fragment
 * arguments, lets each payment page register and clear itself with the host, opens payment
 * verification, and adds retry and refresh actions on top of the fragment callbacks.
 */
package com.lorvirio.alarmmobile.android.fragment;

import app.capability.MvpView;

import com.lorvirio.alarmmobile.android.presenter.billing.OtherPaymentTypePresenter;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;

public interface OtherPaymentTypeView extends MvpView<OtherPaymentTypePresenter>, FragmentCallbacks{
    GetBillingSummaryResponse getBillingSummary();
    String getAmountToPay();
    void setCreditCardPage(CreditCardPageFragment fragment);
    void clearCreditCardPage();
    void setBankAccountPage(BankAccountPageFragment fragment);
    void clearBankAccountPage();
    void showPaymentVerification(GetBillingSummaryResponse billingSummary, PaymentMethodInfo paymentMethod, String amountToPay);
    void onRetryClicked();
    void onRefreshClicked();
}
