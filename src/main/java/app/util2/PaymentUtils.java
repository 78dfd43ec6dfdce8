/*
 * Static helpers for payment screens. They build a PaymentMethodInfo from a form Bundle; format
 * card numbers, expiry, amounts and currency; and shift one timestamp. formatCurrencyTrimmed sends
 * formatCurrency's output through trimToNumber, and card builds call expandYear to widen a
 * two-digit year.
 */
package app.util2;

import android.content.Context;
import android.os.Bundle;

import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.util4.DateUtils2;
import app.util4.Logger2;
import app.util4.StringUtils;

public class PaymentUtils {

    /**
     * Type 0. The account order comes from ach_account_type and is 0 when that key is absent.
     */
    private static PaymentMethodInfo buildAchPaymentMethod(Bundle savePaymentMethodData) {
        PaymentMethodInfo ret = new PaymentMethodInfo();
        ret.setType(0);
        ret.setOrder(savePaymentMethodData.getInt("ach_account_type", 0));
        ret.setPaymentMethodId(savePaymentMethodData.getString("nickname"));
        ret.setDescription(savePaymentMethodData.getString("name_on_payment_method"));
        ret.setAccountNumber(savePaymentMethodData.getString("account_number"));
        ret.setRoutingNumber(savePaymentMethodData.getString("routing_number"));

        return ret;
    }

    private static PaymentMethodInfo buildCardPaymentMethod(Bundle savePaymentMethodData) {
        PaymentMethodInfo ret = new PaymentMethodInfo();
        ret.setType(1);
        ret.setPaymentMethodId(savePaymentMethodData.getString("nickname"));
        ret.setDescription(savePaymentMethodData.getString("name_on_payment_method"));
        ret.setCardNumber(savePaymentMethodData.getString("credit_card_number"));

        // Expects text of the form MM/YY. The part before the slash becomes the month and the part
        // after is widened by expandYear; text without a slash throws
        // ArrayIndexOutOfBoundsException.
        String[] dateParts = savePaymentMethodData.getString("credit_card_exp_date").split("/");
        String expirationDate = dateParts[0];
        String expirationYear = expandYear(dateParts[1]);
        ret.setExpirationDate(expirationDate);
        ret.setCardholderName(expirationYear);

        ret.setCvv(savePaymentMethodData.getString("cvv"));
        ret.setBillingPostalCode(savePaymentMethodData.getString("zip"));

        return ret;
    }

    /**
     * Dispatches on payment_method_type: 0 builds an ACH method, 1 builds a card, and any other
     * value gives an empty PaymentMethodInfo. Bundle.getInt returns 0 for a missing key, so a
     * Bundle without the type is treated as ACH.
     */
    public static PaymentMethodInfo buildPaymentMethod(Bundle savePaymentMethodData) {
        int paymentMethodType = savePaymentMethodData.getInt("payment_method_type");
        if (paymentMethodType == 0) {
            return buildAchPaymentMethod(savePaymentMethodData);
        } else if (paymentMethodType == 1) {
            return buildCardPaymentMethod(savePaymentMethodData);
        }

        return new PaymentMethodInfo();
    }

    /**
     * Pads a one-digit month and keeps the last two year digits; for example, month 5 and year
     * 2030 give 05/30. A month longer than two digits, or a year that is not four long, gives an
     * empty string.
     */
    public static String formatExpiry(String expirationMonth, String expirationYear) {
        if (StringUtils.isNullOrEmpty(expirationMonth) || StringUtils.isNullOrEmpty(expirationYear)) {
            return "";
        } else {
            if (expirationMonth.length() == 1)
                expirationMonth = "0" + expirationMonth;
            if (expirationMonth.length() == 2 && expirationYear.length() == 4)
                return String.format("%1$s/%2$s", expirationMonth, expirationYear.substring(2));
            else
                return "";
        }
    }

    /**
     * A null or blank code falls back to USD. An unknown code, or a raw value BigDecimal cannot
     * parse, raises IllegalArgumentException (NumberFormatException is a subclass); it is logged
     * and then rethrown.
     */
    public static String formatCurrency(Locale locale, String currencyCode, String raw) {
        try {
            var currency = Currency.getInstance(currencyCode == null || currencyCode.isBlank() ? "USD" : currencyCode);
            NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(locale);
            currencyFormatter.setCurrency(currency);
            return currencyFormatter.format(new BigDecimal(raw));
        } catch (IllegalArgumentException | UnsupportedOperationException ex) {
            Logger2.logDebugThrowable(ex, "Failed formatting currency");
            throw ex;
        }
    }

    public static String joinNames(String firstName, String lastName) {
        return String.format("%1$s %2$s", firstName, lastName);
    }

    /**
     * Formats, then strips leading and trailing non-digits; for example $1,234.50 becomes
     * 1,234.50.
     */
    public static String formatCurrencyTrimmed(Locale locale, String currencyCode, String raw) {
        return trimToNumber(formatCurrency(locale, currencyCode, raw));
    }

    /**
     * Only CAD selects the Canadian format. Null, empty or any other code gets the US one.
     */
    public static DataSource getCurrencyFormatter(Context context, String currencyCode) {
        if (StringUtils.isNullOrEmpty(currencyCode)) {
            return new UsRoutingNumberFormat(context);
        } else {
            return switch (currencyCode) {
                case "CAD" -> new CanadianRoutingNumberFormat(context);
                default -> new UsRoutingNumberFormat(context);
            };
        }
    }

    /**
     * A number shorter than four characters yields an empty string.
     */
    public static String lastFourDigits(String cardNumber) {
        if (cardNumber.length() >= 4) {
            return cardNumber.substring(cardNumber.length() - 4);
        } else
            return "";

    }

    public static String getCurrencySymbol(Locale locale, String currencyCode) {
        Currency currency = Currency.getInstance(currencyCode);
        return currency.getSymbol(locale);
    }

    /**
     * Prefixes the input with all but the last two digits of the current calendar year. With a
     * four-digit current year, 27 gets that year's first two digits in front. The input's length
     * is not checked.
     */
    public static String expandYear(String year) {
        String twoDigitYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        String yearPrefix = twoDigitYear.substring(0, twoDigitYear.length() - 2);
        return yearPrefix + year;
    }

    /**
     * Zero, negatives and text that Double.valueOf cannot parse return false.
     */
    public static boolean isPositiveNumber(String numberString) {
        boolean ret = false;
        try {
            double value = Double.valueOf(numberString);
            int comparisonResult = Double.compare(value, 0);
            if (comparisonResult > 0) {
                ret = true;
            }
        } catch (NumberFormatException nfe) {
            ret = false;
        }

        return ret;
    }

    /**
     * Each group is four bullet characters. With needComplexMask, a card ending 1234 shows three
     * bullet groups and then 1234; otherwise it shows one bullet group and then 1234.
     */
    public static String maskCardNumber(String cardNumber, boolean needComplexMask) {
        final String mask = "\u2022\u2022\u2022\u2022"; // U+2022
        String ret;
        String cardNumberLastFour = lastFourDigits(cardNumber);
        if (needComplexMask) {
            ret = String.format("%1$s %2$s %3$s %4$s", mask, mask, mask, cardNumberLastFour);
        } else {
            ret = String.format("%1$s %2$s", mask, cardNumberLastFour);
        }

        return ret;
    }

    /**
     * Parses the GMT XML form, subtracts one millisecond in UTC, and re-formats with millisecond
     * precision. Unparsable input throws ParseException to the caller.
     */
    public static String shiftBackOneMillis(String isoString) throws ParseException {
        Date zuluGmtDate = DateUtils2.GMT_XML_DATE_FORMAT.parse(isoString);
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        instance.setTime(zuluGmtDate);
        instance.add(Calendar.MILLISECOND, -1);
        Date dateObj = instance.getTime();
        return DateUtils2.ISO_DATE_FORMAT_MILLIS.format(dateObj);
    }

    /**
     * Keeps only digits and puts a decimal point before the last two, so $12.34 gives 12.34 and
     * 123 gives 1.23. Input under three characters, or with under two digits, becomes 0.00.
     */
    public static String formatAmount(String input) {
        String result = input.replaceAll("[^0-9]", "");
        if (StringUtils.isNullOrEmpty(input) || input.length() < 3 || result.length() < 2)
            result = "000";

        StringBuilder sb = new StringBuilder(result);
        sb.insert(sb.length() - 2, ".");
        return sb.toString();
    }

    /**
     * First cuts everything before the first digit, then everything after the last digit of what
     * remains. Text with no digits returns an empty string.
     */
    public static String trimToNumber(final String amount) {
        String startsWithDigit = "";
        final char[] firstChars = amount.toCharArray();
        for (int i = 0; i < firstChars.length; i++) {
            char c = firstChars[i];
            if (Character.isDigit(c)) {
                startsWithDigit = amount.substring(i);
                break;
            }
        }

        char[] chars = startsWithDigit.toCharArray();
        for (int i = chars.length; i > 0; i--) {
            char lastChar = chars[i - 1];
            if (Character.isDigit(lastChar)) {
                return startsWithDigit.substring(0, i);
            }
        }

        return startsWithDigit;
    }
}
