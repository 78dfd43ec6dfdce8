/*
 * Turns chart x values into axis labels by using each value as an index into a list of
 * epoch-millisecond timestamps. Each in-range value selects a timestamp and loads it into a reused
 * calendar, and formatLabel then picks the label text. The calendar and the date format share one
 * time zone, so the hour check and the printed text agree.
 */
package app.pelterio

import android.content.Context
import app.util2.DateTimeUtils
import app.util4.Logger2
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class DateLabelFormatter(
    private val context: Context,
    private val items: List<Long>,
    pattern: String
) : ValueFormatter() {
    private val timeZone = DateTimeUtils.defaultTimeZone()
    private val lastIndex = items.lastIndex
    /**
     * This single calendar is reused on every call, and getFormattedValue sets its time before
     * formatLabel reads it.
     */
    private val calendar = GregorianCalendar().apply {
        timeZone = this@DateLabelFormatter.timeZone
    }
    private val dateFormat =
        SimpleDateFormat(pattern, Locale.getDefault()).apply {
            timeZone = this@DateLabelFormatter.timeZone
        }

    // Only every sixth hour gets a label.
    private fun formatLabel(calendar: Calendar): String = when {
        calendar[Calendar.HOUR_OF_DAY] % 6 == 0 ->
            when {
                // Midnight uses formatDateFull only when isSameDayMillis holds for the timestamp
                // against DateTimeUtils.UTC. For example, 06:00 goes to the pattern and 07:00 gets
                // an empty label.
                DateTimeUtils.isSameDayMillis(calendar.timeInMillis, DateTimeUtils.UTC) && calendar[Calendar.HOUR_OF_DAY] == 0 ->
                    DateTimeUtils.formatDateFull(context, calendar.timeInMillis)
                else ->
                    dateFormat.format(Date(calendar.timeInMillis))
            }
        else -> ""
    }

    override fun getFormattedValue(value: Float): String {
        // value.toInt() truncates, so 2.7 selects items[2]. Values below 0 or above lastIndex are
        // logged and get an empty label. An empty list makes lastIndex -1 and is rejected first.
        return if (items.isNotEmpty() && !(value < 0f) && !(value > lastIndex)) {
            calendar.time = Date(items[value.toInt()])
            formatLabel(calendar)
        } else {
            Logger2.logDebug("Invalid value to format: $value, lastIndex = $lastIndex")
            ""
        }
    }
}
