package app.core

import kotlin.math.roundToInt
import app.util4.DateUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import math.support.MathUtils

/**
 * Utility object for consistent date and time formatting across the app.
 *
 * Each helper creates a new [SimpleDateFormat] for the requested pattern.
 */
object DateFormatter {

    /**
     * UTC time zone used by the UTC formatting helpers.
     */
    private val utcTimeZone = TimeZone.getTimeZone("UTC")

    /**
     * Formats a [Date] into a short date string (e.g., "Jul 19, 2025").
     *
     * @receiver Date to format
     * @return Short date string using MMM dd, yyyy format
     */
    fun Date.formatShortDate(): String =
        SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(this)

    /**
     * Formats a [Date] into a long date string (e.g., "July 19, 2025").
     *
     * @receiver Date to format
     * @return Long date string using MMMM dd, yyyy format
     */
    fun Date.formatLongDate(): String =
        SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(this)

    /**
     * Formats a [Date] into ISO 8601 string (UTC) with 'Z' suffix.
     *
     * @receiver Date to format
     * @return ISO-formatted string using "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
     */
    fun Date.formatIsoUtc(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            // Without this the device time zone is used, yet the literal 'Z' in the pattern marks
            // the output as UTC.
            timeZone = utcTimeZone
        }.format(this)

    /**
     * Formats a [Date] into 24-hour time string (UTC).
     *
     * Example: "14:30:00"
     *
     * @receiver Date to format
     * @return Time-only string using "HH:mm:ss" format
     */
    fun Date.formatTime24Utc(): String =
        SimpleDateFormat("HH:mm:ss", Locale.US).apply {
            // The output is UTC clock time, so it can differ from the user's local time.
            timeZone = utcTimeZone
        }.format(this)

    /**
     * Formats a [Date] into 12-hour time string (e.g., "2:05 PM").
     *
     * @receiver Date to format
     * @param showTimezone Whether to include the timezone in the output.
     * @return Time-only string using "h:mm a" or "h:mm a (z)" format
     */
    fun Date.formatTime12h(showTimezone: Boolean = false): String =
        SimpleDateFormat(if (showTimezone) "h:mm a (z)" else "h:mm a", Locale.getDefault()).format(this)

    /**
     * Returns the [Date] representing the end of the next month.
     *
     * @return Date of the end of the next month
     */
    fun getEndOfNextMonth(): Date {
        val calendar = Calendar.getInstance()
        // The month is added before the day is set. Setting the day first breaks on short months:
        // from Apr 30 it would give May 30 instead of May 31.
        calendar.add(Calendar.MONTH, 1)
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Each field is set to its actual maximum, giving 23:59:59.999 in the default time zone.
        calendar[Calendar.HOUR_OF_DAY] = calendar.getActualMaximum(Calendar.HOUR_OF_DAY)
        calendar[Calendar.MINUTE] = calendar.getActualMaximum(Calendar.MINUTE)
        calendar[Calendar.SECOND] = calendar.getActualMaximum(Calendar.SECOND)
        calendar[Calendar.MILLISECOND] = calendar.getActualMaximum(Calendar.MILLISECOND)
        return calendar.time
    }

    /**
     * Returns the current time plus [minutes], with seconds and milliseconds cleared.
     *
     * @param minutes minutes to add
     * @return Date with the minutes added, truncated to the minute
     */
    @JvmStatic
    fun getDateAfterMinutes(minutes: Int): Date {
        // Seconds and milliseconds are cleared after the add, so 10:15:42 plus 5 gives 10:20:00.
        // Negative minutes move back in time.
        val now = Calendar.getInstance().apply {
            add(Calendar.MINUTE, minutes)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return now.time
    }

    /**
     * Returns the full month name of the [Date] (e.g., "January").
     *
     * @receiver Date to extract the month name from
     * @return Full month name in the default locale
     */
    fun Date.formatMonthName(): String =
        SimpleDateFormat("MMMM", Locale.getDefault()).apply {
            // The month is named in the device zone, so an instant near a month boundary can name
            // a different month than in UTC.
            timeZone = java.util.TimeZone.getDefault()
        }.format(this)

    /**
     * Parses a GMT date string from XML.
     *
     * @receiver String to parse into a Date
     * @return Parsed [Date]
     */
    fun String.parseXmlDate(): Date = DateUtils2.parseGmtXmlDate(this)

    /**
     * The millisecond difference is divided by 60,000 and then rounded. For example, 100,000 ms is
     * 1.67 minutes, which rounds to 2. The result is negative when end is before start.
     */
    fun minutesBetween(start: Date, end: Date): Int = ((end.time - start.time) / (60.0 * 1000)).roundToInt()
}
