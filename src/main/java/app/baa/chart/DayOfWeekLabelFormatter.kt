package app.baa.chart

import app.util2.DateTimeUtils
import app.water.MeterUsageDataPointPresentable
import java.util.Calendar

class DayOfWeekLabelFormatter(
    dataPoints: List<MeterUsageDataPointPresentable>
) : DataPointLabelFormatter(dataPoints) {

    override fun formatLabel(calendar: Calendar): String {
        // Only the instant is passed, not the calendar's time zone.
        return DateTimeUtils.getDayOfWeekFormatted(null, calendar.timeInMillis)
    }
}
