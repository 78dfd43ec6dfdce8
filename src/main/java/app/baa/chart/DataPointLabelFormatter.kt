/*
 * Treats a chart axis value as an index into the data points. It loads that point's dateTime into
 * one reused calendar and lets subclasses turn it into a label in formatLabel.
 */
package app.baa.chart

import com.github.mikephil.charting.formatter.ValueFormatter as ChartLabelFormatter
import app.util4.Logger2
import app.water.MeterUsageDataPointPresentable
import java.util.Calendar
import java.util.GregorianCalendar

abstract class DataPointLabelFormatter(
    private val dataPoints: List<MeterUsageDataPointPresentable>
) : ChartLabelFormatter() {

    private val lastIndex = dataPoints.lastIndex
    private val calendar = GregorianCalendar()

    override fun getFormattedValue(value: Float): String {
        // toInt truncates fractions, so 2.7 labels point 2. An empty list or an out-of-range value
        // yields an empty label.
        if (dataPoints.isEmpty() || value < 0 || value > lastIndex) {
            Logger2.logDebug("Invalid value to format: $value, lastIndex = $lastIndex")
            return ""
        }

        calendar.time = dataPoints[value.toInt()].dateTime
        return formatLabel(calendar)
    }

    // Template method
    protected abstract fun formatLabel(calendar: Calendar): String
}
