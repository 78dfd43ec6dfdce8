/*
 * Formats a start and end epoch-millisecond pair as a compact date range in the given time zone.
 * invoke compares the year, month and day of both ends and picks one of three public helpers, each
 * of which returns an empty string for a null argument. Day numbers always show two digits because
 * both patterns use dd.
 */
package app.baa.accessibility

import app.util3.Transformer
import app.util4.Logger2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class TimeIntervalFormatter(
    private val currentTimeZone: TimeZone,
) : Transformer<Pair<Long, Long>, String> {

    private val monthDayFormat = SimpleDateFormat("MMMM dd", Locale.getDefault()).apply {
        timeZone = currentTimeZone
    }

    private val dayFormat = SimpleDateFormat("dd", Locale.getDefault()).apply {
        timeZone = currentTimeZone
    }

    fun formatDateRange(startTime: Date?, endTime: Date?): String {
        return if (startTime == null || endTime == null) {
            ""
        } else {
            "${monthDayFormat.format(startTime)} - ${monthDayFormat.format(endTime)}"
        }
    }

    fun formatSingleDate(startDate: Date?): String {
        return if (startDate == null) {
            ""
        } else {
            monthDayFormat.format(startDate)
        }
    }

    fun formatDateWithDay(startTime: Date?, endTime: Date?): String {
        return if (startTime == null || endTime == null) {
            ""
        } else {
            "${monthDayFormat.format(startTime)} - ${dayFormat.format(endTime)}"
        }
    }

    override fun invoke(timeInterval: Pair<Long, Long>): String {
        val (start, end) = timeInterval

        return try {
            val date1 = GregorianCalendar().apply {
                timeZone = currentTimeZone
                setTimeInMillis(start)
            }

            val date2 = GregorianCalendar().apply {
                timeZone = currentTimeZone
                setTimeInMillis(end)
            }

            // If different month, show month day - month day
            if (date1[Calendar.YEAR] == date2[Calendar.YEAR] && date1[Calendar.MONTH] == date2[Calendar.MONTH]) {
                // If days differ, show month day - day, else a single date
                if (date1[Calendar.DAY_OF_MONTH] != date2[Calendar.DAY_OF_MONTH]) {
                    formatDateWithDay(date1.time, date2.time)
                } else {
                    formatSingleDate(date1.time)
                }
            } else {
                formatDateRange(date1.time, date2.time)
            }
        } catch (e: ParseException) {
            Logger2.logDebug("Error parsing date: " + e.message)

            ""
        }
    }

    companion object
}
