/*
 * Formats durations through DateTimeUtils.formatDuration, either from a duration given directly or
 * from CarFormatter's minute count between two dates. It follows the same shape as
 * HoursMinutesFormatter but makes a different DateTimeUtils call.
 */
package app.formatting

import android.content.Context
import app.cars2.CarFormatter
import app.util2.DateTimeUtils
import java.util.Date

object TalkBackHoursMinutesFormatter {

    fun formatTalkBackHoursMinutes(context: Context, duration: Long): String {
        return DateTimeUtils.formatDuration(context, duration)
    }

    fun formatTalkBackHoursMinutesBetween(context: Context, startDate: Date, endDate: Date): String {
        return DateTimeUtils.formatDuration(
            context, CarFormatter.minutesBetween(startDate, endDate))
    }
}
