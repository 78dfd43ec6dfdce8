/*
 * Presenter choosing between the summary's stored payment method and another one; both actions
 * read the billing summary from the view.
 */
package com.lorvirio.alarmmobile.android.presenter.billing;

import com.lorvirio.alarmmobile.android.fragment.PaymentTypeView;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import app.controller.LoginCommandHandler;
import app.controller.NoOpCommandHandler;
import app.core2.AlarmAppContract;
import app.util2.PaymentUtils;

public class PaymentTypePresenterImpl extends AlarmPresenterImpl<PaymentTypeView, LoginCommandHandler> implements PaymentTypePresenter {
    public PaymentTypePresenterImpl(AlarmAppContract host) {
        super(host);
    }

    @Override protected LoginCommandHandler createComponent() {
        return new NoOpCommandHandler();
    }

    /**
     * The stored-method option is checked first; with neither option checked, nothing happens.
     */
    @Override public void onTypeSelected() {
        GetBillingSummaryResponse summary = getView().getBillingSummary();
        String amount = getView().getAmountToPay();
        if (getView().isOnRecordPaymentChecked()) {
            getView().navigateToPaymentVerification(summary, summary.getPaymentMethod(), amount);
        } else if (getView().isOtherPaymentChecked()) {
            getView().navigateToOtherPaymentType(summary, amount);
        }
    }

    /**
     * Type 0 shows the routing number and type 1 the card number, both masked; other types mask an
     * empty string. A summary without a payment method throws NullPointerException.
     */
    @Override public void onEditPaymentType() {
        GetBillingSummaryResponse summary = getView().getBillingSummary();
        int type = summary.getPaymentMethod().getType();
        String id = summary.getPaymentMethod().getPaymentMethodId();
        String cardOrRouting = "";
        if (type == 0) {
            cardOrRouting = summary.getPaymentMethod().getRoutingNumber();
        } else if (type == 1) {
            cardOrRouting = summary.getPaymentMethod().getCardNumber();
        }
        String maskedDigits = PaymentUtils.maskCardNumber(cardOrRouting, false);
        getView().showOnRecordPaymentMethod(id, maskedDigits);
    }
}
