/*
 * Contract for choosing a payment amount: loading the amounts, picking full balance, minimum or
 * current due, entering a custom amount and submitting.
 */
package com.lorvirio.alarmmobile.android.presenter.billing;

import com.lorvirio.alarmmobile.android.fragment.PaymentAmountView;

import app.controller.LoginCommandHandler;
import app.mvp.BasePresenter;

public interface PaymentAmountPresenter extends BasePresenter<PaymentAmountView, LoginCommandHandler> {

    void onPayFullBalance();

    void loadAmountDetails();

    void onPayMinimumDue();

    void onPayCurrentDue();

    void submitAmount();

    void showAmountInput();
}
