/*
 * Formats chat message timestamps as relative labels and answers simple time comparisons.
 * formatTimestamp checks for today or yesterday first, then the last week, and otherwise falls
 * back to month and day; every branch includes a 12-hour clock time. The day and second
 * differences truncate each millisecond value on its own before subtracting. All patterns use the
 * locale from LocaleProvider.
 */
package app.chat

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

object DateFormatter {

    /**
     * Each timestamp is cut to whole days since the epoch before subtracting, so this counts UTC
     * midnight crossings rather than 24-hour spans: 23:59 and 00:01 on the next UTC day give 1.
     */
    private fun daysBetween(before: Long, after: Long): Int {
        return (
            TimeUnit.MILLISECONDS.toDays(after) -
                TimeUnit.MILLISECONDS.toDays(before)
            ).toInt()
    }

    private fun isWithinWeek(timestamp: Long, currentTimestamp: Long): Boolean {
        val elapsedDays = daysBetween(timestamp, currentTimestamp)
        // Day 7 does not count. A future timestamp gives a negative count and also passes.
        return elapsedDays < 7
    }

    private fun isYesterday(timestamp: Long): Boolean {
        // Adding one day and asking whether the result is today is true only when the timestamp
        // fell on the previous calendar day.
        val yesterdayTimestamp = timestamp + DateUtils.DAY_IN_MILLIS
        return DateUtils.isToday(yesterdayTimestamp)
    }

    fun secondsBetween(before: Long, after: Long): Int {
        return (
            TimeUnit.MILLISECONDS.toSeconds(after) -
                TimeUnit.MILLISECONDS.toSeconds(
                    before,
                )
            ).toInt()
    }

    fun isDifferentDay(before: Long, after: Long): Boolean {
        val dateBefore = Calendar.getInstance().apply { timeInMillis = before }
        val dateAfter = Calendar.getInstance().apply { timeInMillis = after }
        // The year and the day of year are compared, in the default time zone.
        return dateBefore[Calendar.YEAR] != dateAfter[Calendar.YEAR] ||
            dateBefore[Calendar.DAY_OF_YEAR] != dateAfter[Calendar.DAY_OF_YEAR]
    }

    fun isToday(timestamp: Long): Boolean {
        return DateUtils.isToday(timestamp)
    }

    fun isRecent(timestamp: Long, currentTimestamp: Long = Date().time): Boolean {
        val seconds = secondsBetween(timestamp, currentTimestamp)
        // Under five whole seconds counts as recent; a future timestamp gives a negative count and
        // also counts.
        return seconds < 5
    }

    fun minutesFromSeconds(seconds: Int): Int {
        // Rounds up, so 61 seconds gives 2 and 0 gives 0; a negative value rounds toward zero, so
        // -30 gives 0.
        return ceil(seconds.toDouble() / 60).toInt()
    }

    fun formatTimestamp(timestamp: Long, currentTimestamp: Long = Date().time): String {
        return when {
            DateFormatter.isToday(timestamp) || isYesterday(timestamp) -> {
                // With a day as the minimum resolution, the span is shown in whole days, such as
                // today or yesterday, and the clock time is appended after a dash.
                val date = DateUtils.getRelativeTimeSpanString(
                    timestamp,
                    currentTimestamp,
                    DateUtils.DAY_IN_MILLIS,
                )
                "$date - ${formatTime(timestamp)}"
            }

            // Reached only for timestamps that are neither today nor yesterday; the EEE pattern
            // gives the abbreviated weekday.
            isWithinWeek(timestamp, currentTimestamp) -> {
                SimpleDateFormat("EEE - hh:mm aa", LocaleProvider.getLocale()).format(Date(timestamp))
            }

            else -> {
                SimpleDateFormat("MMM d - hh:mm aa", LocaleProvider.getLocale()).format(
                    Date(timestamp),
                )
            }
        }
    }

    fun formatTime(timestamp: Long): String {
        return SimpleDateFormat("hh:mm aa", LocaleProvider.getLocale()).format(Date(timestamp))
    }
}
