/*
 * Formats a Date's time in the given zone, with the hour-style flag taken from
 * DateUtils2.is24HourFormat, which receives the possibly null context.
 */
package app.formatting

import android.content.Context
import app.util2.DateTimeUtils
import app.util4.DateUtils2
import java.util.Date
import java.util.TimeZone

object DateTimeFormatter2 {

    fun formatDateTime(context: Context?, timeUtc: Date, timeZone: TimeZone): String {
        return DateTimeUtils.formatDateTimeMillis(
            timeUtc.time,
            false,
            DateUtils2.is24HourFormat(context),
            timeZone)
    }
}
