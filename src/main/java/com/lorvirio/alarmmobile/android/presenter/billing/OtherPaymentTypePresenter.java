/*
 * Contract for the other-payment-type screen, whose single action submits the payment with a
 * LoginCommandHandler component.
 */
package com.lorvirio.alarmmobile.android.presenter.billing;

import com.lorvirio.alarmmobile.android.fragment.OtherPaymentTypeView;

import app.controller.LoginCommandHandler;
import app.mvp.BasePresenter;

public interface OtherPaymentTypePresenter extends BasePresenter<OtherPaymentTypeView, LoginCommandHandler> {
    void submitPayment();
}
