/*
 * Contract for the payment-type screen: confirming the chosen type and showing the stored payment
 * method for editing.
 */
package com.lorvirio.alarmmobile.android.presenter.billing;

import com.lorvirio.alarmmobile.android.fragment.PaymentTypeView;

import app.controller.LoginCommandHandler;
import app.mvp.BasePresenter;

public interface PaymentTypePresenter extends BasePresenter<PaymentTypeView, LoginCommandHandler> {
    void onTypeSelected();

    void onEditPaymentType();
}
