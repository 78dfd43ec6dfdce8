/*
 * Formats durations through DateTimeUtils.formatTripDuration, either from a duration given
 * directly or from the minute count that CarFormatter computes between a start date and an end
 * date.
 */
package app.formatting

import android.content.Context
import app.cars2.CarFormatter
import app.util2.DateTimeUtils
import java.util.Date

object HoursMinutesFormatter {

    fun formatHoursMinutes(context: Context, duration: Long): String {
        return DateTimeUtils.formatTripDuration(context, duration)
    }

    fun formatHoursMinutesBetween(context: Context, startTime: Date, endTime: Date): String {
        return DateTimeUtils.formatTripDuration(
                context, CarFormatter.minutesBetween(startTime, endTime))
    }
}
