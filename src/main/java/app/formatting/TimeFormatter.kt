/*
 * Formats a Date's time in the given zone by passing false and the DateUtils2.is24HourFormat
 * result to DateTimeUtils.formatDateTimeFormatted.
 */
package app.formatting

import android.content.Context
import app.util2.DateTimeUtils
import app.util4.DateUtils2
import java.util.Date
import java.util.TimeZone

object TimeFormatter {

    fun formatTime(context: Context, dateUtc: Date, timeZone: TimeZone): String {
        return DateTimeUtils.formatDateTimeFormatted(
            dateUtc,
            false,
            DateUtils2.is24HourFormat(context),
            timeZone)
    }
}
