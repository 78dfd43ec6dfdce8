/*
 * Configures and fills a battery-level bar chart that spans two or seven days. styleAxes applies
 * fixed axis, reference-line and interaction styling for a two-day layout. populateChart then
 * resizes the x axis for the chosen span, redraws the paired skip markers and splits the bar
 * entries into a 21–100 group and a 0–20 group, shown with blue and red gradients. populateChart
 * changes only x-axis and data settings, so the left-axis lines and other styling come from
 * styleAxes, which should run first.
 */
package ambient.charts

import android.content.Context
import app.ambient6.BatteryEvent
import ambient.caregiver.loginbutton.BatteryChartUtils
import ambient.caregiver.loginbutton.DayLabelFormatter
import ambient.caregiver.loginbutton.DayLabelValueFormatter
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.view.chart.GradientColorAdapter
import app.res.ColorRes
import app.resources2.ColorResources
import compat.ContextColors
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import java.util.TimeZone

object BatteryChartStyler {

    // Bar indices left empty, in pairs; a marker is drawn inside each pair
    private val twoDaySkipIndices = intArrayOf(13, 14, 27, 28)
    /**
     * Same spacing as the two-day list, one pair every 14 indices, giving six pairs across the
     * 98-unit seven-day axis.
     */
    private val sevenDaySkipIndices = intArrayOf(13, 14, 27, 28, 41, 42, 55, 56, 69, 70, 83, 84)

    /**
     * Adds one vertical x-axis line per pair, half a unit past the pair's first index, so between
     * the two; pair (13, 14) gives a line at 13.5. It appends without clearing any existing x-axis
     * limit lines.
     */
    private fun addSkipMarkers(barChart: BarChart, skippedEntries: IntArray) {
        for (i in skippedEntries.indices step 2) {
            val skipMarker = LimitLine(skippedEntries[i] + 0.5f)
            skipMarker.setLineColor(ContextColors.getColor(
                barChart.context,
                ColorRes.gray_10
            ))
            barChart.xAxis.addLimitLine(skipMarker)
        }
    }

    fun styleAxes(context: Context, barChart: BarChart) {
        // X Axis configuration
        val xAxis = barChart.xAxis
        xAxis.setAxisMinimum(0f)
        // Two-day default; populateChart sets the maximum again to 42 or 98 for the chosen span.
        xAxis.setAxisMaximum(42f)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setTextColor(context.getColor(ColorRes.gray_60))
        xAxis.setTextSize(12f)
        xAxis.setYOffset(8f)
        xAxis.setCenterAxisLabels(true)
        xAxis.setDrawGridLines(false)
        // Label count and formatter here are two-day defaults; populateChart replaces both.
        xAxis.setLabelCount(8, true)
        xAxis.setValueFormatter(
            DayLabelValueFormatter(DayLabelFormatter.getDayLabels(2, 2), 14)
        )

        // Y Axis (left) configuration
        val leftAxis = barChart.axisLeft
        leftAxis.setAxisMinimum(0f)
        leftAxis.setAxisMaximum(100f)
        leftAxis.setGranularity(50f)
        leftAxis.setDrawLabels(false)
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawGridLinesBehindData(false)

        // Y Axis zero line
        val zeroLine = LimitLine(0f)
        zeroLine.setLineWidth(1f)
        zeroLine.setLineColor(
            ContextColors.getColor(context, ColorRes.gray_40)
        )
        leftAxis.addLimitLine(zeroLine)

        // Remove right Y Axis
        barChart.axisRight.setEnabled(false)

        // Skip markers for 2 day view
        addSkipMarkers(barChart, twoDaySkipIndices)

        // Reference lines at the 50 and 100 levels.
        val oneHundredLine = LimitLine(100f)
        oneHundredLine.setLineColor(
            ContextColors.getColor(context, ColorRes.gray_20)
        )
        val fiftyLine = LimitLine(50f)
        fiftyLine.setLineColor(
            ContextColors.getColor(context, ColorRes.gray_20)
        )
        leftAxis.addLimitLine(oneHundredLine)
        leftAxis.addLimitLine(fiftyLine)
        // Keeps the 0, 50 and 100 reference lines behind the bars.
        leftAxis.setDrawLimitLinesBehindData(true)

        // Legend and description
        barChart.legend.setEnabled(false)
        barChart.description.setEnabled(false)

        // Interaction
        barChart.setDrawValueAboveBar(false)
        barChart.setScaleEnabled(false)
        barChart.setExtraBottomOffset(28f)
    }

    /**
     * barChartStartDaysBehind feeds both the day labels and the bar entries. The span flag picks
     * axis width 98 or 42, 8 or 4 labels, the skip pairs, the slot limit 97 or 41 and bar width
     * 0.66 or 0.5.
     */
    fun populateChart(
        barChart: BarChart,
        batteryEvents: List<BatteryEvent>,
        shouldUse7DaysSpan: Boolean,
        barChartStartDaysBehind: Int
    ) {
        val xAxis = barChart.xAxis
        xAxis.setAxisMaximum(if (shouldUse7DaysSpan) 98f else 42f)
        xAxis.setLabelCount(if (shouldUse7DaysSpan) 8 else 4, true)

        // Set day labels on X axis
        val dayLabelFormatter: DayLabelValueFormatter = if (shouldUse7DaysSpan) {
            val dayLabels = DayLabelFormatter.getDayLabels(barChartStartDaysBehind, 6)
            DayLabelValueFormatter(dayLabels, 14)
        } else {
            val dayLabels = DayLabelFormatter.getDayLabels(barChartStartDaysBehind, 2)
            DayLabelValueFormatter(dayLabels, 14)
        }
        xAxis.setValueFormatter(dayLabelFormatter)
        // Removes markers from earlier calls and from styleAxes before adding the current span's
        // markers, so repeated calls don't stack them.
        xAxis.removeAllLimitLines()

        // Add skip markers
        val skipIndices = if (shouldUse7DaysSpan) sevenDaySkipIndices else twoDaySkipIndices
        addSkipMarkers(barChart, skipIndices)

        // Build bar entries.
        val maxEntries = if (shouldUse7DaysSpan) 97 else 41
        val unskippedIndices: List<Int> = BatteryChartUtils.getUnskippedIndices(maxEntries, skipIndices)
        // Entry building gets the current time and the device's default time zone.
        val todayMillis = DateUtils2.now().getTime()
        val timeZone = TimeZone.getDefault()
        val barEntries: List<BarEntry> = BatteryChartUtils.buildBatteryBarEntries(
            barChartStartDaysBehind, unskippedIndices, batteryEvents, todayMillis, timeZone
        )
        // The 21–100 group becomes the blue set and the 0–20 group the red set.
        val highBatteryValues = BatteryChartUtils.filterEntriesInRange(barEntries, 21, 100)
        val lowBatteryValues = BatteryChartUtils.filterEntriesInRange(barEntries, 0, 20)

        // Normal battery
        val highDataSet = BarDataSet(highBatteryValues, "")
        val chartGradient = GradientColorAdapter(barChart.context,
            ColorResources.ambient_activity_bar_chart_blue).adapt()
        highDataSet.setGradientColor(chartGradient.startColor, chartGradient.endColor)
        highDataSet.setHighlightEnabled(false)
        highDataSet.setDrawValues(false)

        // Low battery
        val lowDataSet = BarDataSet(lowBatteryValues, "")
        val lowGradient = GradientColorAdapter(barChart.context,
            ColorResources.ambient_activity_bar_chart_red).adapt()
        lowDataSet.setGradientColor(lowGradient.startColor, lowGradient.endColor)
        lowDataSet.setHighlightEnabled(false)
        lowDataSet.setDrawValues(false)

        // High set is added first, so it is data set 0 and the low set is data set 1.
        val combinedDataSets = arrayOf<IBarDataSet>(highDataSet, lowDataSet)
        val combinedData = BarData(*combinedDataSets)

        // Bar width
        combinedData.setBarWidth(if (shouldUse7DaysSpan) 0.66f else 0.5f)

        // Apply to chart
        barChart.setData(combinedData)
        // notifyDataSetChanged recomputes the chart's bounds from the new data, and invalidate
        // requests a redraw.
        barChart.notifyDataSetChanged()
        barChart.invalidate()
    }
}
