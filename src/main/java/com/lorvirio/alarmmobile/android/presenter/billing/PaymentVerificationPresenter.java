/*
 * Contract for the payment verification screen. It covers verification results and attempt counts,
 * cancel, submit, help, enrollment confirmation and retry, with a PaymentMethodView component.
 */
package com.lorvirio.alarmmobile.android.presenter.billing;

import com.lorvirio.alarmmobile.android.fragment.PaymentVerificationView;

import app.mvp.BasePresenter;
import app.payment.presenter.PaymentMethodView;

public interface PaymentVerificationPresenter extends BasePresenter<PaymentVerificationView, PaymentMethodView> {

    boolean onVerifyResult(int attempts, boolean isMicroDeposit);

    void onAttemptChanged(int totalAttempts);

    void onCancel();

    boolean isVerified();

    void onSubmitVerification();

    void onHelpRequested();

    void onEnrollConfirmed();

    void onRetry();
}
