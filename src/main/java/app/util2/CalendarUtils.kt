/*
 * Small UTC calendar helpers: every Calendar is created in the UTC zone, parsing uses a US-locale
 * SimpleDateFormat also set to UTC, and truncation zeroes seconds and milliseconds.
 */
package app.util2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun utcCalendar(): Calendar =
    Calendar.getInstance(TimeZone.getTimeZone("UTC"))

fun createUtcCalendar(block: (Calendar) -> Unit): Calendar =
    utcCalendar().also(block)

/**
 * Positive when this calendar is later than now; integer division truncates toward zero, so 1999
 * ms gives 1 and -1999 ms gives -1.
 */
fun Calendar.secondsBetween(
    now: Calendar = utcCalendar()
): Int = ((timeInMillis - now.timeInMillis) / 1000).toInt()

fun Long.utcCalendarFromMillis(): Calendar =
    createUtcCalendar {
        it.timeInMillis = this
    }

fun String.parseUtcCalendar(format: String): Calendar {
    val sdf = SimpleDateFormat(format, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val date = sdf.parse(this)
    require(date != null) {
        "Failed to parse value String: < $this > with given format: < $format >"
    }

    return createUtcCalendar {
        it.time = date
    }
}

fun Date.truncateToMinute(): Date =
    utcCalendar()
        .apply {
            time = this@truncateToMinute
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        .time
