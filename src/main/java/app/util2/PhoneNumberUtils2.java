package app.util2;

import android.content.Context;

import app.resources2.R2;
import app.util4.StringUtils;

public class PhoneNumberUtils2
{
    /**
     * Check if phone number is valid.
     *
     * @param context The Android context
     * @param phoneNumber Phone number entered
     * @param errorMessage used to populate error message
     * @return true if entry is valid
     */
    public static boolean validatePhoneNumber(Context context, String phoneNumber, StringBuilder errorMessage) {

        // Checks run in order and stop at the first failure, so errorMessage gains exactly one
        // message. It is appended to, not cleared.
        if (StringUtils.isNullOrEmpty(phoneNumber))
        {
            errorMessage.append(context.getString(R2.StringResources.cs_empty_phone_number_warning_text));
            return false;
        }

        // Length counts every character, separators included, e.g. "12-345" passes.
        if (phoneNumber.length() < 6) {
            errorMessage.append(context.getString(R2.StringResources.cs_phone_number_too_short));
            return false;
        }

        // Rejects only entries made entirely of lowercase letters. Any digit, capital or other
        // character lets the entry pass.
        if (phoneNumber.matches("[a-z]+")) {
            errorMessage.append(context.getString(R2.StringResources.cs_valid_phone_number_characters));
            return false;
        }

        return true;
    }

    /**
     * Strips phone number of all non digit characters, but leaves a '+' if it is the
     * first character.
     *
     * @param phoneNumber Phone number
     * @return Phone number without any non digit characters, but leaves a '+' if it is the
     * first character.
     */
    public static String normalizePhoneNumber(String phoneNumber) {
        // Null or empty gives "", never null.
        if (StringUtils.isNullOrEmpty(phoneNumber) || phoneNumber.length() <= 0)
            return "";

        // A '+' survives only as the first character, e.g. "+1 (23) 45-67" becomes "+1234567" and
        // "12+34" becomes "1234".
        if (0 == phoneNumber.indexOf("+"))
            return "+" + phoneNumber.replaceAll("[^\\d]", "");

        return phoneNumber.replaceAll("[^\\d]", "");
    }
}
