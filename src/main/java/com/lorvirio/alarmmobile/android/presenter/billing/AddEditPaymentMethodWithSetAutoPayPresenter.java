/*
 * Contract for a screen that adds or edits a payment method and sets auto-pay. It covers the
 * auto-pay confirm, selection and toggle, form validation and the next action.
 */
package com.lorvirio.alarmmobile.android.presenter.billing;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.fragment.AddEditPaymentMethodWithSetAutoPayView;

import app.mvp.BasePresenter;
import app.payment.presenter.PaymentActionView;

public interface AddEditPaymentMethodWithSetAutoPayPresenter extends BasePresenter<AddEditPaymentMethodWithSetAutoPayView, PaymentActionView> {

    boolean handleAutoPayConfirm(int subscriberId, boolean isChecked, int accountId, Bundle stateSave);

    void onAutoPaySelected(int subscriberId, Bundle submittedData);

    void onAutoPayToggled(int subscriberId, boolean isChecked);

    boolean validateForm();

    void onNextClicked(int subscriberId);
}
