/*
 * Builds a date text and a time text for one instant in the given zone and joins them with a comma
 * and a space, or returns an empty string for a null date.
 */
package app.formatting

import android.content.Context
import app.util2.DateTimeUtils
import app.util4.DateUtils2
import java.util.Date
import java.util.TimeZone

class DateTimeJoinFormatter {

    fun formatDateAndTime(context: Context, dateUtc: Date?, timeZone: TimeZone): String {
        if (dateUtc != null) {
            return DateTimeUtils.formatDateRangeInZone(
                context,
                dateUtc.time,
                65560,
                timeZone) + ", " + DateTimeUtils.formatDateTimeMillis(
                    dateUtc.time,
                    false,
                    DateUtils2.is24HourFormat(context),
                    timeZone)
        }
        return ""
    }

    companion object
}
