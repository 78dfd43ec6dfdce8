/*
 * Formats a timestamp in the given zone as a time of day alone when it falls on today, and
 * otherwise as a date and a time filled into a string resource template.
 */
package app.formatting

import android.content.Context
import android.text.format.DateUtils
import app.resources2.R
import app.util2.DateTimeUtils
import app.util4.DateUtils2
import java.util.TimeZone

object CarDateTimeFormatter {

    fun formatCarDateTime(
        context: Context?,
        time: Long,
        timeZone: TimeZone,
    ): String {
        return if (DateUtils.isToday(time)) {
            DateTimeUtils.formatDateTimeMillis(time, false, DateUtils2.is24HourFormat(context), timeZone)
        } else {
            val resultString = context?.getString(
                R.string.car_date_time,
                DateTimeUtils.formatDateRangeInZone(context, time, 65560, timeZone),
                DateTimeUtils.formatDateTimeMillis(time, false, DateUtils2.is24HourFormat(context), timeZone))

            // A null context skips getString entirely, so this branch returns an empty string
            // instead of a date.
            if (resultString != null) {
                resultString
            } else {
                ""
            }
        }
    }
}
