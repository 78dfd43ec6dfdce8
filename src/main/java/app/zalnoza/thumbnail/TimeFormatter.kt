/*
 * Turns epoch-millisecond times or Dates into display strings, using the device's 12- or 24-hour
 * setting for each time-of-day string.
 */
package app.zalnoza.thumbnail

import android.content.Context
import android.text.format.DateUtils
import app.util2.DateTimeUtils
import app.util4.DateUtils2
import java.util.Date
import java.util.TimeZone

object TimeFormatter {

    fun formatDateTime(context: Context, time: Long, timeZone: TimeZone): String {
        val date = DateTimeUtils.formatDateTimeMillis(time, true, DateUtils2.is24HourFormat(context), timeZone)
        // These DateUtils flags ask for a numeric date that includes the year, rendered in
        // timeZone and placed after the first part.
        val day = DateTimeUtils.formatDateRangeInZone(context, time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NUMERIC_DATE, timeZone)
        return "$date $day"
    }

    fun formatDate(context: Context, time: Long): String {
        // Includes weekday and year with abbreviated names; no zone is passed, unlike
        // formatDateTime.
        return DateTimeUtils.formatDateRange(context, time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL)
    }

    fun formatTime(context: Context, time: Long): String {
        // Uses the default zone, where formatTimeInZone passes an explicit one to the same style
        // of call.
        return DateTimeUtils.formatDateTimeMillisDefaultZone(time, false, DateUtils2.is24HourFormat(context))
    }

    fun formatTimeInZone(context: Context, time: Long, timeZone: TimeZone): String {
        return DateTimeUtils.formatDateTimeMillis(time, false, DateUtils2.is24HourFormat(context), timeZone)
    }

    fun formatTimeOfDate(context: Context, time: Date, timeZone: TimeZone): String {
        // Takes a Date instead of epoch milliseconds.
        return DateTimeUtils.formatDateTimeFormatted(time, false, DateUtils2.is24HourFormat(context), timeZone)
    }
}
