/*
 * Normalises phone strings to digits with an optional leading plus, and checks entered numbers,
 * appending one localised reason when a check fails.
 */
package com.lorvirio.alarmmobile.android.util;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

public class CSPhoneNumberUtils
{
    public static String stripPhoneNumber(String phoneNumber)
    {
        String strippedPhoneNumber = "";

        // Null or empty input yields an empty string, never null.
        if(BaseStringUtils.isNullOrEmpty(phoneNumber) || phoneNumber.length() <= 0)
        {
            return strippedPhoneNumber;
        }

        // A plus is kept only in first position: "+1 (555) 010-2000" becomes "+15550102000", while
        // "1+2" becomes "12".
        if(phoneNumber.indexOf("+") == 0)
        {
            strippedPhoneNumber = "+" + phoneNumber.replaceAll("[^\\d]","");
        }
        else
        {
            strippedPhoneNumber = phoneNumber.replaceAll("[^\\d]","");
        }

        return strippedPhoneNumber;
    }

    /**
     * Checks run in order and stop at the first failure, appending one message to invalidMessage
     * without clearing it. Length counts every character, so "(1) 2" has 5 and is too short. The
     * (?s) flag lets the letter test see past newlines, and symbols such as '#' still pass.
     */
    public static boolean isPhoneNumberValid(Context context, String phoneNumber, StringBuilder invalidMessage)
    {
        boolean isValid = true;

        if(BaseStringUtils.isNullOrEmpty(phoneNumber))
        {
            isValid = false;
            invalidMessage.append(context.getString(R.string.cs_empty_phone_number_warning_text));
        }
        else if(phoneNumber.length() < 6)
        {
            isValid = false;
            invalidMessage.append(context.getString(R.string.cs_phone_number_too_short));
        }
        else if(phoneNumber.matches("(?s).*[a-zA-Z].*"))
        {
            isValid = false;
            invalidMessage.append(context.getString(R.string.cs_valid_phone_number_characters));
        }

        return isValid;
    }
}
