/*
 * Styles and fills a steps bar chart with seven x units. styleAxes sets fixed axes, a zero line
 * and the selection listener. populateChart sets day labels, rescales the y axis and builds a main
 * data set plus an overlay of the entries that pass filterInvalidEntries. setBarColors restyles
 * the main set, and addSingleBar places one extra bar in the third data-set slot. Both depend on
 * the data-set order populateChart creates, so they need it to have run first.
 */
package ambient.charts

import android.content.Context
import ambient.caregiver.loginbutton.DayLabelFormatter
import ambient.caregiver.loginbutton.DayLabelValueFormatter
import ambient.caregiver.loginbutton.StepsChartUtils
import com.lorvirio.alarmmobile.android.view.chart.GradientColorAdapter
import app.res.ColorRes
import app.resources2.ColorResources
import compat.ContextColors
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.StepsHistoryItem
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

object StepsChartStyler {

    fun styleAxes(context: Context, barChart: BarChart, listener: OnChartValueSelectedListener) {
        // X Axis configuration
        val xAxis = barChart.xAxis
        xAxis.setAxisMinimum(0f)
        // The x axis spans 0 to 7, while the 5000 y maximum below is a default that populateChart
        // overwrites.
        xAxis.setAxisMaximum(7f)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setTextColor(context.getColor(ColorRes.gray_60))
        xAxis.setTextSize(12f)
        xAxis.setYOffset(8f)
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true)
        xAxis.setLabelCount(8, true)

        // Y Axis (left) configuration
        val leftAxis = barChart.axisLeft
        leftAxis.setAxisMinimum(0f)
        leftAxis.setAxisMaximum(5000f)
        leftAxis.setGranularity(2500f)
        leftAxis.setDrawLabels(false)
        leftAxis.setDrawGridLinesBehindData(false)
        leftAxis.setDrawGridLines(false)

        // Y Axis zero line
        val zeroLine = LimitLine(0f)
        zeroLine.setLineWidth(1f)
        zeroLine.setLineColor(
            ContextColors.getColor(context, ColorRes.gray_40)
        )
        leftAxis.addLimitLine(zeroLine)

        // Remove right Y Axis
        barChart.axisRight.setEnabled(false)

        // Legend and description
        barChart.legend.setEnabled(false)
        barChart.description.setEnabled(false)

        // Interaction
        barChart.setDrawValueAboveBar(false)
        barChart.setScaleEnabled(false)
        // Selection events go to the caller's listener.
        barChart.setOnChartValueSelectedListener(listener)
        barChart.setExtraBottomOffset(28f)
    }

    /**
     * Draws the average as a 4-wide white line with a 2-wide gray line added after it at the same
     * value, giving a gray line with a white edge. Each call appends two more lines, and nothing
     * here removes earlier ones.
     */
    fun addAverageLine(context: Context, barChart: BarChart, averageSteps: Int) {
        // Primary average line
        val avgLine = LimitLine(averageSteps.toFloat())
        avgLine.setLineWidth(4f)
        avgLine.setLineColor(
            ContextColors.getColor(context, ColorResources.white)
        )

        // Narrower overlay line
        val dashLine = LimitLine(averageSteps.toFloat())
        dashLine.setLineWidth(2f)
        dashLine.setLineColor(
            ContextColors.getColor(context, ColorRes.gray_60)
        )

        val leftAxis = barChart.axisLeft
        leftAxis.addLimitLine(avgLine)
        leftAxis.addLimitLine(dashLine)
    }

    /**
     * The y maximum comes from barChartYAxisMaxValue and the granularity is half of it, so 8000
     * gives a step of 4000. timeZoneString is used only for the day labels.
     */
    fun populateChart(
        barChart: BarChart,
        stepsEvents: List<StepsHistoryItem>,
        barChartYAxisMaxValue: Float,
        barChartStartDaysBehind: Int,
        timeZoneString: String,
    ) {

        // Set day labels on X axis
        val dayLabels = DayLabelFormatter.getDayLabels(
            barChartStartDaysBehind,
            6,
            timeZoneString,
        )
        barChart.xAxis.setValueFormatter(DayLabelValueFormatter(dayLabels))

        // Update Y axis maximum
        val leftAxis = barChart.axisLeft
        leftAxis.setAxisMaximum(barChartYAxisMaxValue)
        leftAxis.setGranularity(barChartYAxisMaxValue / 2)

        // Build bar entries and datasets
        val barEntries = StepsChartUtils.buildStepsBarEntries(stepsEvents)

        // Main bars
        val mainDataSet = BarDataSet(barEntries, "")
        mainDataSet.setDrawValues(false)
        mainDataSet.setBarBorderWidth(2f)
        // Alpha 0 makes the main set's highlight invisible, although selection still reaches the
        // listener.
        mainDataSet.setHighLightAlpha(0)
        val sharedData = BarData(mainDataSet)

        // Overlay bars
        val validBarValues = StepsChartUtils.filterInvalidEntries(barEntries)
        val validBarDataSet = BarDataSet(validBarValues, "")
        validBarDataSet.setBarBorderColor(
            ContextColors.getColor(barChart.context, ColorResources.white)
        )
        validBarDataSet.setDrawValues(false)
        validBarDataSet.setBarBorderWidth(2f)
        sharedData.addDataSet(validBarDataSet)
        // Bar width belongs to sharedData, so it also applies to a bar added later by
        // addSingleBar.
        sharedData.setBarWidth(0.4f)

        // Apply to chart
        barChart.setData(sharedData)
        barChart.notifyDataSetChanged()
        barChart.invalidate()
    }

    /**
     * Restyles data set 0, the main set from populateChart. Requires bar data to exist: with none,
     * the null result fails the cast and throws.
     */
    fun setBarColors(barChart: BarChart, barColorResId: Int, barBorderColorResId: Int) {
        val dataSet = barChart.barData?.getDataSets()?.get(0) as BarDataSet
        val chartGradient = GradientColorAdapter(barChart.context, barColorResId).adapt()
        dataSet.setGradientColor(chartGradient.startColor, chartGradient.endColor)
        dataSet.setBarBorderColor(
            ContextColors.getColor(
                barChart.context,
                barBorderColorResId,
            ),
        )
    }

    /**
     * Adds a one-entry set with the blue gradient and an accent border after the main and overlay
     * sets. Removing index 2 first replaces a bar added by an earlier call. Unlike populateChart,
     * no invalidate is called here, so the redraw is left to the caller.
     */
    fun addSingleBar(barChart: BarChart, entryX: Float, entryY: Float) {
        val singleBarEntry = arrayListOf(BarEntry(entryX, entryY))
        val dataSet = BarDataSet(singleBarEntry, "")
        val chartGradientBottom = GradientColorAdapter(barChart.context,
            ColorResources.ambient_activity_bar_chart_blue).adapt()
        dataSet.setGradientColor(chartGradientBottom.startColor, chartGradientBottom.endColor)
        dataSet.setDrawValues(false)
        dataSet.setBarBorderColor(
            ContextColors.getColor(
                barChart.context,
                ColorRes.adc_accent_uiblue,
            ),
        )
        dataSet.setBarBorderWidth(2f)
        barChart.barData?.removeDataSet(2)
        barChart.barData?.addDataSet(dataSet)
        barChart.notifyDataSetChanged()
    }
}
