/*
 * Checks a payment-method form held in a fragment's Bundle and reports each problem to the view.
 * The public entry reads the stored type and hands off to a bank-account or credit-card routine.
 * Each routine asks PaymentMethodValidator to fill a list of error ids, maps every id to a view
 * call, and returns true when the form is invalid so the caller can refuse to submit it.
 */
package com.lorvirio.alarmmobile.android.util;

import android.os.Bundle;

import app.payment.presenter.PaymentMethodView;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodHelper {

    /**
     * Returns true when the form must not be accepted; for an unknown type no view method is
     * called at all.
     */
    public static boolean updateViewIfPaymentMethodIsInvalid(PaymentMethodView view, Bundle fragmentState) {
        // getInt yields 0 when the key is missing, so a Bundle without a type is handled as a bank
        // account.
        int paymentMethodType = fragmentState.getInt("payment_method_type");
        // 0 = bank account, 1 = credit card; any other type is treated as invalid
        if (paymentMethodType == 0) {
            return updateViewIfInvalidBankAccountInput(view, fragmentState);
        } else if (paymentMethodType == 1) {
            return updateViewIfInvalidCreditCard(view, fragmentState);
        }
        return true;
    }

    private static boolean updateViewIfInvalidBankAccountInput(PaymentMethodView view, Bundle fragmentState) {
        List<Integer> results = new ArrayList<>();
        // The validator appends an id to results for each failed check; the list is only read when
        // the validator reports the input invalid.
        boolean bankInputFormError = !PaymentMethodValidator.isBankAccountInputValid(fragmentState, results);
        boolean isFormInvalid = bankInputFormError;
        if (bankInputFormError) {
            // Every id gets its own message, so several field errors can show at once; ids not
            // matched here are skipped without a message.
            for (Integer id : results) {
                if (id == PaymentMethodValidator.EMPTY_NICKNAME) {
                    view.showBankAccountNicknameIsEmpty();
                } else if (id == PaymentMethodValidator.EMPTY_NAME_ON_PAYMENT_METHOD) {
                    view.showBankAccountAccountHolderIsEmpty();
                } else if (id == PaymentMethodValidator.EMPTY_ROUTING_NUMBER) {
                    view.showBankAccountRoutingNumberIsEmpty();
                } else if (id == PaymentMethodValidator.EMPTY_ACCOUNT_NUMBER) {
                    view.showBankAccountAccountNumberIsEmpty();
                } else if (id == PaymentMethodValidator.INVALID_ROUTING_NUMBER) {
                    view.showBankAccountRoutingNumberIsInvalid();
                } else if (id == PaymentMethodValidator.ROUTING_NUMBERS_DONT_MATCH) {
                    view.showBankAccountRoutingNumbersDontMatch();
                } else if (id == PaymentMethodValidator.ACCOUNT_NUMBERS_DONT_MATCH) {
                    view.showBankAccountAccountNumbersDontMatch();
                }
            }
        }
        return isFormInvalid;
    }

    /**
     * Unlike the bank path, four different card errors collapse into one generic message, so an
     * empty number plus a bad CVV calls showCreditCardIsInvalid twice for the same list.
     */
    private static boolean updateViewIfInvalidCreditCard(PaymentMethodView view, Bundle fragmentState) {
        List<Integer> results = new ArrayList<>();
        boolean isFormInvalid = !PaymentMethodValidator.isCreditCardInputValid(fragmentState, results);
        if (isFormInvalid) {
            for (Integer id : results) {
                if (id == PaymentMethodValidator.EMPTY_NICKNAME) {
                    view.showCreditCardNicknameIsEmpty();
                } else if (id == PaymentMethodValidator.EMPTY_NAME_ON_PAYMENT_METHOD) {
                    view.showEmptyCreditCardNameOnCardIsEmpty();
                } else if (id == PaymentMethodValidator.EMPTY_CREDIT_CARD_NUMBER
                        || id == PaymentMethodValidator.INVALID_CREDIT_CARD_EXP_DATE
                        || id == PaymentMethodValidator.INVALID_CVV_LENGTH
                        || id == PaymentMethodValidator.EMPTY_ZIP) {
                    view.showCreditCardIsInvalid();
                }
            }
        }
        return isFormInvalid;
    }
}
