/*
 * Presenter for entering a different payment method. submitPayment checks the host arguments for
 * errors and, when they are error-free, moves on to verification with a PaymentMethodInfo built
 * from those arguments. Its component is a NoOpCommandHandler.
 */
package com.lorvirio.alarmmobile.android.presenter.billing;

import android.os.Bundle;

import app.controller.LoginCommandHandler;
import app.controller.NoOpCommandHandler;
import app.core2.AlarmAppContract;
import app.util2.PaymentErrorDispatcher;
import app.util2.PaymentUtils;

import com.lorvirio.alarmmobile.android.fragment.OtherPaymentTypeView;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

public class OtherPaymentTypePresenterImpl extends AlarmPresenterImpl<OtherPaymentTypeView, LoginCommandHandler>
        implements OtherPaymentTypePresenter {

    public OtherPaymentTypePresenterImpl(AlarmAppContract host) {
        super(host);
    }

    @Override protected LoginCommandHandler createComponent() {
        return new NoOpCommandHandler();
    }

    /**
     * Dismisses the host first, then reads the summary, amount and arguments.
     * PaymentErrorDispatcher reports any errors to the view, and only an error-free Bundle is
     * turned into the method passed to showPaymentVerification.
     */
    @Override public void submitPayment() {
        getView().onHostDismiss();
        GetBillingSummaryResponse summary = getView().getBillingSummary();
        String amount = getView().getAmountToPay();
        Bundle extras = getView().getHostArguments();
        boolean hasErrors = PaymentErrorDispatcher.dispatchErrors(getView(), extras);
        if (!hasErrors) {
            PaymentMethodInfo info = PaymentUtils.buildPaymentMethod(extras);
            getView().showPaymentVerification(summary, info, amount);
        }
    }
}
