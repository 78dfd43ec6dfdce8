package com.lorvirio.alarmmobile.android.presenter.billing;

import com.lorvirio.alarmmobile.android.fragment.ViewPaymentMethodView;

import app.mvp.BasePresenter;
import app.payment.presenter.BillView;

/**
 * This Presenter is responsible for communication between the View and the model for the payment method screen.
 * Communicates with the model through the BillView and uses the ViewPaymentMethodView to modify the view layer.
 */
public interface ViewPaymentMethodPresenter extends BasePresenter<ViewPaymentMethodView, BillView> {

    /**
     * Enables AutoPay for the current billing account
     *
     * @param systemId - The systemId of the alarm system.
     */
    void enableAutoPay(int systemId);

    /**
     * Shows the payment method details of the current billing account
     */
    void bindPaymentMethod();

    /**
     * Enables the AutoPay toggle again
     */
    void showLoading();

    /**
     * Allows the current billing account to toggle AutoPay for a bill
     *
     * @param systemId - The systemId of the alarm system.
     * @param enabled - A flag to toggle AutoPay
     *
     * @return Whether the toggle was handled
     */
    boolean toggleAutoPay(int systemId, boolean enabled);

    /**
     * Determines if an AutoPay loading flow is in progress
     *
     * @return Whether or not an autopay flow is in progress
     */
    boolean isBusy();

    /**
     * Tells the activity to edit the current payment method details if it is not busy
     */
    void onBack();
}
