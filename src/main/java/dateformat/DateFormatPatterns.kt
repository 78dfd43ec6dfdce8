/*
 * Returns date and time pattern strings, each switching between 24-hour HH and 12-hour hh with an
 * a marker, according to the device's is24HourFormat setting.
 */
package dateformat

import android.content.Context
import android.text.format.DateFormat

/**
 * Date/time format pattern strings that follow the device's 24-hour setting.
 */
object DateFormatPatterns {

    fun getTimeFormat(context: Context): String =
        if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"

    fun getDateTimeFormat(context: Context): String =
        if (DateFormat.is24HourFormat(context)) "dd MMM HH:mm" else "dd MMM hh:mm a"

    fun getTimeWithSecondsFormat(context: Context): String =
        if (DateFormat.is24HourFormat(context)) "HH:mm:ss" else "hh:mm:ss a"

    /**
     * Unlike the other patterns, this one starts with a full year-month-day date.
     */
    fun getDateTimeWithSecondsFormat(context: Context): String =
        if (DateFormat.is24HourFormat(context)) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd hh:mm:ss a"
}
