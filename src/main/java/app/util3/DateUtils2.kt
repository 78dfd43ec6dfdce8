/*
 * Calendar and formatting helpers for Dates and epoch milliseconds, defaulting to UTC unless a
 * zone is passed.
 */
package app.util3

import app.calendar.CalendarConverter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import android.content.Context

object DateUtils2 {

    @JvmStatic
    fun isSameDay(dateMs: Long, timeZone: TimeZone = CalendarConverter.utcZone): Boolean {
        val now = Calendar.getInstance(timeZone)
        val other = Calendar.getInstance(timeZone)
        other.timeInMillis = dateMs

        return now.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR) &&
                now.get(Calendar.YEAR) == other.get(Calendar.YEAR)
    }

    @JvmStatic
    @Suppress("SameParameterValue")
    fun setDate(
        date: Date,
        year: Int,
        month: Int,
        day: Int,
        timeZone: TimeZone = CalendarConverter.utcZone
    ): Date {
        // The zone is set before the date so the year, month and day fields below are read and
        // written in that zone.
        val calendar = Calendar.getInstance()
        calendar.timeZone = timeZone
        calendar.time = date
        calendar.set(Calendar.YEAR, year)
        // Calendar.MONTH is zero-based, so 0 means January; the time of day is kept, and a lenient
        // Calendar rolls day 31 of a 30-day month into the next month.
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        return calendar.time
    }

    @JvmStatic
    fun setTime(
        date: Date,
        hour: Int,
        minute: Int,
        seconds: Int,
        timeZone: TimeZone = CalendarConverter.utcZone
    ): Date {
        val calendar = Calendar.getInstance()
        calendar.timeZone = timeZone
        calendar.time = date
        // Milliseconds of the original date are kept; only hour, minute and second change.
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, seconds)
        return calendar.time
    }

    @Suppress("SameParameterValue")
    fun addToDate(date: Date, field: Int, amount: Int, timeZone: TimeZone): Date {
        val calendar = Calendar.getInstance()
        calendar.timeZone = timeZone
        calendar.time = date
        // Calendar.add carries into larger fields, so adding 1 to MONTH on January 31 gives the
        // last day of February.
        calendar.add(field, amount)
        return calendar.time
    }

    fun formatIsoUtc(date: Date): String {
        // The literal Z is correct only because the zone is forced to UTC on the next line.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        formatter.timeZone = CalendarConverter.utcZone
        return formatter.format(date)
    }

    fun formatIsoWithZone(date: Date, timeZone: TimeZone): String {
        // XXX writes an offset such as +02:00, or Z for a zero offset; this variant formats with
        // the device default locale.
        val formatter: DateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            Locale.getDefault()
        )
        formatter.timeZone = timeZone
        return formatter.format(date)
    }

    fun formatIsoWithZoneUs(date: Date, timezone: TimeZone): String {
        val formatter: DateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            Locale.US
        )
        formatter.timeZone = timezone
        return formatter.format(date)
    }

    fun formatLocalDate(context: Context, time: Long): String {
        // Uses the date format the Android system settings give for this context; time is epoch
        // milliseconds.
        val dateFormat = android.text.format.DateFormat.getDateFormat(context)
        return dateFormat.format(time)
    }
}
