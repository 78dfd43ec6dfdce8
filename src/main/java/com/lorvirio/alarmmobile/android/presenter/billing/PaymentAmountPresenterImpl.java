/*
 * Lets the user pick an amount to pay from the billing summary the view holds. loadAmountDetails
 * fills the amount rows and preselects one option. The pay-option handlers enable Continue only
 * for a positive amount. submitAmount reads the checked option and routes to the next screen
 * according to whether the summary is closed.
 */
package com.lorvirio.alarmmobile.android.presenter.billing;

import com.lorvirio.alarmmobile.android.fragment.PaymentAmountView;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import app.ambient.data.SystemGroupStore;
import app.controller.LoginCommandHandler;
import app.controller.NoOpCommandHandler;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import app.resources2.StringResources;
import app.util2.PaymentUtils;

import java.util.Locale;

public class PaymentAmountPresenterImpl extends AlarmPresenterImpl<PaymentAmountView, LoginCommandHandler>
        implements PaymentAmountPresenter {
    public PaymentAmountPresenterImpl(AlarmAppContract host, SystemGroupStore sessionManager, RequestClient requestSender) {
        super(host, sessionManager, requestSender);
    }

    /**
     * Continue is enabled only for a positive number, so an empty or zero amount disables it.
     */
    private void applyAmount(String currentDueAmount) {
        getView().setContinueEnabled(isValidAmount(currentDueAmount));
    }

    private boolean isValidAmount(String currentDueAmount) {
        return PaymentUtils.isPositiveNumber(currentDueAmount);
    }

    @Override
    protected LoginCommandHandler createComponent() {
        return new NoOpCommandHandler();
    }

    /**
     * Full balance uses the summary's amount due, minimum due uses its balance, and current due
     * uses its last payment.
     */
    @Override public void onPayFullBalance() {
        applyAmount(getView().getBillingSummary().getAmountDue());
    }

    @Override public void loadAmountDetails() {

        try {
            GetBillingSummaryResponse summary = getView().getBillingSummary();
            getView().getViewContext();
            Locale locale = getView().getViewLocale();


            // Balance due
            getView().setBalanceDueAmounts(
                    getView().formatAmount(summary.getStatementDate()),
                    summary.formatAmountDue(locale));

            // Past due
            getView().setPastDueAmounts(getView().formatAmount(summary.getPastDue()),
                    summary.formatLastPayment(locale));

            // Total balance
            getView().setTotalBalanceAmounts(
                    getView().formatAmount(summary.getDueDate()),
                    summary.formatBalance(locale));

            // The currency symbol comes from the view locale together with the summary's currency.
            getView().setCurrencySymbol(PaymentUtils.getCurrencySymbol(locale, summary.getCurrency()));

            // Whether the past due and balance due amounts are positive numbers
            boolean isPastDue = PaymentUtils.isPositiveNumber(summary.getLastPayment());
            boolean balanceDueIsPositive = PaymentUtils.isPositiveNumber(summary.getAmountDue());

            // Mark default selection
            if (isPastDue) {
                // Past due takes precedence over balance due; when neither is positive, the custom
                // amount option is checked.
                getView().showPastDueWarning();
                getView().setPastDueChecked(true);
            } else if (balanceDueIsPositive) {
                getView().setBalanceDueChecked(true);
            } else {
                getView().setOtherOptionChecked(true);
            }
        } catch (Exception e) {
            // Any exception, such as a null summary, ends in a generic error, and rows already set
            // stay on screen.
            getView().showGenericError();
        }
    }

    @Override public void onPayMinimumDue() {
        applyAmount(getView().getBillingSummary().getBalance());
    }

    @Override public void onPayCurrentDue() {
        applyAmount(getView().getBillingSummary().getLastPayment());
    }


    @Override public void submitAmount() {
        GetBillingSummaryResponse summary = getView().getBillingSummary();
        String amountToPay;
        // Becomes 1 only for the custom amount, so only an invalid typed amount shows an error
        // message; other invalid choices do nothing.
        int radioButtonPressed = 0;
        // Options are checked in this order and the first checked one wins; with none checked the
        // amount is empty and therefore invalid.
        if (getView().isBalanceDueChecked()) {
            amountToPay = summary.getAmountDue();
        } else if (getView().isPastDueChecked()) {
            amountToPay = summary.getLastPayment();
        } else if (getView().isTotalBalanceChecked()) {
            amountToPay = summary.getBalance();
        } else if (getView().isOtherOptionChecked()) {
            amountToPay = getView().getAmount();
            radioButtonPressed = 1;
        } else {
            amountToPay = "";
        }


        if (isValidAmount(amountToPay)) {
            // Example: a valid amount with a closed summary goes to navigateToPaymentType, while
            // an open summary goes to navigateToOtherPaymentType.
            if (summary.isClosed()) {
                getView().navigateToPaymentType(summary, amountToPay);
            } else {
                getView().navigateToOtherPaymentType(summary, amountToPay);
            }
        } else {
            if (radioButtonPressed != 0) {
                getView().showErrorMessage(getView().getViewContext().getString(StringResources.billing_invalid_amount_message));
            }
        }
    }

    @Override public void showAmountInput() {
        // Continue is enabled without checking any amount; submitAmount validates it later.
        getView().setContinueEnabled(true);
    }
}
