/*
 * Labels hourly chart points sparsely: midnight shows month and day, hours divisible by
 * hourDivisor show a short time, and all other hours stay blank.
 */
package app.baa.chart

import android.content.Context
import com.lorvirio.alarmmobile.android.util.StringUtils
import app.water.MeterUsageDataPointPresentable
import java.util.Calendar
import java.util.TimeZone

class HourLabelFormatter(
    private val context: Context,
    dataPoints: List<MeterUsageDataPointPresentable>,
    private val hourDivisor: Int = 6 // example: 6 means label only on 00:00, 06:00, 12:00...
) : DataPointLabelFormatter(dataPoints) {

    override fun formatLabel(calendar: Calendar): String {
        // Midnight is checked first because 0 % hourDivisor is also 0. With divisor 6, hour 18
        // gets a time and hour 7 gets an empty label.
        return when {
            calendar.get(Calendar.HOUR_OF_DAY) == 0 ->
                // Show month and day on 00:00
                StringUtils.getMonthDayDateFormatted(context, calendar.timeInMillis)

            calendar.get(Calendar.HOUR_OF_DAY) % hourDivisor == 0 ->
                // Show short time (e.g. 06:00, 12:00, 18:00)
                StringUtils.getHoursTimeFormatted(context, calendar.timeInMillis, false, TimeZone.getDefault())

            else -> ""
        }
    }
}
