/*
 * Labels each chart point with its day of week from StringUtils.getDayOfWeekFormatted, passing a
 * null context.
 */
package app.baa.chart

import com.lorvirio.alarmmobile.android.util.StringUtils
import app.water.MeterUsageDataPointPresentable
import java.util.Calendar

class DayOfWeekLabelFormatter(
    dataPoints: List<MeterUsageDataPointPresentable>
) : DataPointLabelFormatter(dataPoints) {

    override fun formatLabel(calendar: Calendar): String {
        return StringUtils.getDayOfWeekFormatted(null, calendar.timeInMillis)
    }
}
