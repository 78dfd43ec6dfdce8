package app.calendar

import java.util.Calendar
import java.util.TimeZone

/**
 * Converts dates and times from one time zone to another.
 */
object CalendarConverter {
    val utcZone: TimeZone = TimeZone.getTimeZone("UTC")

    /**
     * Change the date from one time zone to another.
     *
     * @param from  The previous date's time zone.
     * @param to    The new date's time zone.
     * @param day   The day in [from]'s time zone.
     * @param month The month number in [from]'s time zone.
     * @param year  The year in [from]'s time zone.
     * @return The converted calendar.
     */
    fun convertDate(from: TimeZone, to: TimeZone, day: Int, month: Int, year: Int): Calendar {
        // getInstance starts at the current moment in [from], so fields not set here keep today's
        // time of day, seconds and milliseconds.
        val calendar: Calendar = Calendar.getInstance(from)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        // Calendar.MONTH is zero-based: 0 is January. The calendar is lenient by default, so day
        // 31 with month 1 rolls over into March.
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)

        val out: Calendar = Calendar.getInstance(to)
        // Only the instant is copied. The fields of out read that same instant in [to].
        out.time = calendar.time

        return out
    }

    /**
     * Change the time from one time zone to another.
     *
     * @param from      The previous time's time zone.
     * @param to        The new time's time zone.
     * @param hour      The hour of day in [from]'s time zone.
     * @param minute    The minute in [from]'s time zone.
     * @return The converted calendar.
     */
    fun convertTime(from: TimeZone, to: TimeZone, hour: Int, minute: Int): Calendar {
        val calendar: Calendar = Calendar.getInstance(from)
        // The date stays today's date in [from], and seconds and milliseconds keep their current
        // values.
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)

        val out = Calendar.getInstance(to)
        out.time = calendar.time

        return out
    }
}
