/*
 * Validates add-payment form Bundles for bank (ACH) and card entries by reading fixed string keys.
 * Problems are reported as boxed Integer codes appended to a caller-supplied list. The validate
 * methods return true only when that list is empty afterwards, so the caller should pass an empty
 * list. isAchPaymentDataPresent and isCardPaymentDataPresent only tell whether anything was typed
 * into the name and number fields.
 */
package app.util2;

import android.os.Bundle;

import app.util4.Logger2;
import app.util4.StringUtils;

import java.util.List;

public class PaymentFormValidation
{
    /**
     * Codes are grouped: 0–1 are shared, 10–14 are ACH and 20–23 are card. The validators add
     * these same Integer objects to the list.
     */
    public static final Integer NICKNAME_EMPTY          = 0;
    public static final Integer NAME_EMPTY              = 1;
    public static final Integer ROUTING_EMPTY           = 10;
    public static final Integer ACCOUNT_EMPTY           = 11;
    public static final Integer ROUTING_INVALID         = 12;
    public static final Integer ROUTING_MISMATCH        = 13;
    public static final Integer ACCOUNT_MISMATCH        = 14;
    public static final Integer CARD_NUMBER_EMPTY       = 20;
    public static final Integer EXP_DATE_INVALID        = 21;
    public static final Integer CVV_INVALID             = 22;
    public static final Integer ZIP_INVALID             = 23;

    //region Check for data

    /**
     * Checks if any field has data that was entered.
     * @return True if any field has data, false if no field has data.
     */
    public static boolean isAchPaymentDataPresent(Bundle bundle)
    {
        // getString with a default of "" gives "" for a missing or null value, so isEmpty cannot
        // throw. The nickname is not among the fields checked.
        return !bundle.getString("name_on_payment_method", "").isEmpty()
                || !bundle.getString("routing_number", "").isEmpty()
                || !bundle.getString("confirm_routing_number", "").isEmpty()
                || !bundle.getString("account_number", "").isEmpty()
                || !bundle.getString("confirm_account_number", "").isEmpty();
    }

    /**
     * Checks if any field has data that was entered.
     * @return True if any field has data, false if no field has data.
     */
    public static boolean isCardPaymentDataPresent(Bundle bundle)
    {
        // Same rule as the ACH check, applied to the card fields; the nickname is again not
        // checked.
        return !bundle.getString("name_on_payment_method", "").isEmpty()
                || !bundle.getString("credit_card_number", "").isEmpty()
                || !bundle.getString("credit_card_exp_date", "").isEmpty()
                || !bundle.getString("cvv", "").isEmpty()
                || !bundle.getString("zip", "").isEmpty();
    }

    //endregion

    //region Validate Information

    /**
     * Validate ACH payment information and populate errors in the given list.
     * @return True if everything is correct with info, false if information is incorrect.
     */
    public static boolean validateAchPayment(Bundle achBundle, List<Integer> errorList)
    {
        final String storedBankName = achBundle.getString("nickname", "");
        final String nameOnPaymentMethod = achBundle.getString("name_on_payment_method", "");
        final String accountRoutingNumber = achBundle.getString("routing_number", "");
        final String accountRoutingNumberConfirm = achBundle.getString("confirm_routing_number", "");
        final String accountNumber = achBundle.getString("account_number", "");
        final String accountNumberConfirm = achBundle.getString("confirm_account_number", "");

        final int bankAccountType = achBundle.getInt("ach_account_type", 0);
        // A missing length key reads as 0, so any non-empty routing number then fails the length
        // check.
        final int accountRoutingLength = achBundle.getInt("routing_number_length");

        final boolean storedBankNameEmpty = storedBankName.equals("");
        final boolean nameOnPaymentMethodEmpty = nameOnPaymentMethod.equals("");
        final boolean accountRoutingNumberEmpty = accountRoutingNumber.equals("");
        final boolean accountNumberEmpty = accountNumber.equals("");

        final boolean numbersAreValidLength = accountRoutingNumber.length() == accountRoutingLength;
        final boolean accountNumbersMatch = accountNumber.equals(accountNumberConfirm);
        final boolean routingNumbersMatch = accountRoutingNumber.equals(accountRoutingNumberConfirm);
        // Only types 0 and 1 are accepted. Any other value is logged but adds no error, so it
        // never fails validation.
        final boolean invalidAccountType = bankAccountType != 0 &&
                bankAccountType != 1;

        if (storedBankNameEmpty)
        {
            errorList.add(PaymentFormValidation.NICKNAME_EMPTY);
        }

        if (nameOnPaymentMethodEmpty)
        {
            errorList.add(PaymentFormValidation.NAME_EMPTY);
        }

        // The routing checks are exclusive and run in order: empty, then length, then match. With
        // a length of 9, "12345678" reports ROUTING_INVALID even if the confirmation differs, and
        // only one routing code is added.
        if (accountRoutingNumberEmpty)
        {
            errorList.add(PaymentFormValidation.ROUTING_EMPTY);
        }
        else if (!numbersAreValidLength)
        {
            errorList.add(PaymentFormValidation.ROUTING_INVALID);
        }
        else if (!routingNumbersMatch)
        {
            errorList.add(PaymentFormValidation.ROUTING_MISMATCH);
        }

        // A filled account number with an empty confirmation reports ACCOUNT_MISMATCH, since the
        // confirmation field is never checked on its own.
        if (accountNumberEmpty)
        {
            errorList.add(PaymentFormValidation.ACCOUNT_EMPTY);
        }
        else if (!accountNumbersMatch)
        {
            errorList.add(PaymentFormValidation.ACCOUNT_MISMATCH);
        }

        if (invalidAccountType)
        {
            Logger2.logError("Invalid ACH account type detected");
        }

        return errorList.isEmpty();
    }

    public static boolean isValidExpDate(String expDate)
    {
        // Checks only the format: exactly five characters with a '/' somewhere. The month and year
        // values are not parsed.
        return !StringUtils.isNullOrEmpty(expDate)
               && expDate.length() == 5
               && expDate.contains("/");
    }

    /**
     * Validate Card payment information.
     * @return True if everything is correct with info, false if information is incorrect.
     */
    public static boolean validateCardPayment(Bundle cardBundle, List<Integer> errorList)
    {
        final String storedBankName = cardBundle.getString("nickname", "");
        final String nameOnPaymentMethod = cardBundle.getString("name_on_payment_method", "");

        final String cardNumber = cardBundle.getString("credit_card_number", "");
        final String cardExpDate = cardBundle.getString("credit_card_exp_date", "");
        final String cardCvv = cardBundle.getString("cvv", "");
        final String zipCode = cardBundle.getString("zip", "");

        final boolean storedBankNameEmpty = storedBankName.equals("");
        final boolean nameOnPaymentMethodEmpty = nameOnPaymentMethod.equals("");
        final boolean cardNumberEmpty = cardNumber.equals("");
        // Unlike the ACH path, every card check is independent, so several codes can be added in
        // one call, in the order below.
        final boolean cardDateInvalid = !isValidExpDate(cardExpDate);
        // A CVV of 3 or 4 characters passes; "12", "12345" and an empty string each add
        // CVV_INVALID.
        final boolean cardCvvInvalid = cardCvv.length() < 3 || cardCvv.length() > 4;
        // The zip is only tested for emptiness, since the "" default rules out null; a non-empty
        // zip never adds ZIP_INVALID.
        final boolean zipCodeEmpty = StringUtils.isNullOrEmpty(zipCode);

        if (storedBankNameEmpty)
        {
            errorList.add(NICKNAME_EMPTY);
        }

        if (nameOnPaymentMethodEmpty)
        {
            errorList.add(NAME_EMPTY);
        }

        if (cardNumberEmpty)
        {
            errorList.add(CARD_NUMBER_EMPTY);
        }

        if (cardDateInvalid)
        {
            errorList.add(EXP_DATE_INVALID);
        }

        if (cardCvvInvalid)
        {
            errorList.add(CVV_INVALID);
        }

        if (zipCodeEmpty)
        {
            errorList.add(ZIP_INVALID);
        }

        return errorList.isEmpty();
    }

    //endregion

}
