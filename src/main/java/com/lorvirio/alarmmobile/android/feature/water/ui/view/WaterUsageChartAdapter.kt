/*
 * Drives a water usage bar chart page from a WaterUsageDataPresentable. updateView pushes the
 * bars, colours, axis options, visible date range, default usage details and average lines to the
 * view. The chart callbacks for scrolling, selecting, clearing a selection and losing focus then
 * adjust the date range and the detail rows. The presentable changes only through
 * setItemAndUpdate, which redraws everything. Selecting a bar dims all bars and average lines and
 * highlights the chosen bar; clearing the selection restores the defaults.
 */
package com.lorvirio.alarmmobile.android.feature.water.ui.view

import androidx.annotation.ColorRes

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.water.listener.WaterIssuesOnClickListener
import app.water.MeterUsageDataPointPresentable
import com.lorvirio.alarmmobile.android.feature.water.presentable.WaterIssuePresentable
import com.lorvirio.alarmmobile.android.feature.water.presentable.WaterUsageDataPresentable
import com.lorvirio.alarmmobile.android.fragment.DialogShower
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

class WaterUsageChartAdapter(
    private val dialogShower: DialogShower,
    private val view: WaterUsageChartPageView,
    private var presentable: WaterUsageDataPresentable
) {
    fun updateView() {
        // Each bar's x value is its index in dataPoints, so a selected chart position maps
        // straight back to dataPoints[position].
        view.setBarChartData(
            presentable.dataPoints
                .mapIndexed(transform = { index: Int, meterUsageDataPointPresentable: MeterUsageDataPointPresentable ->
                    BarEntry(
                        index.toFloat(), meterUsageDataPointPresentable.usage
                    )
                }))

        // One colour per data point, in the same order as the bars.
        view.setBarChartDataColors(
            presentable.dataPoints
                .map(transform = { p -> presentable.getDataPointColor(p) }))

        view.setChartAxisOptions(presentable.xAxisOptions, presentable.yAxisOptions)

        // The initial range spans the last numberOfVisibleBars points. For example, with 30 points
        // and 7 visible bars it runs from point 23 to 29. first() and last() throw when dataPoints
        // is empty, so the range is only set when there are points.
        if (presentable.dataPoints.isNotEmpty()) {
            view.setDataRangeDescription(
                presentable.dataPoints
                    .takeLast(presentable.xAxisOptions.numberOfVisibleBars)
                    .first().dateTime.time,
                presentable.dataPoints.last().dateTime.time,
                presentable.dataRangeFormattingFlags)
        }

        // The default detail rows and the normal-colour average lines are restored on every full
        // update.
        setDefaultUsageDetails()
        updateAverageLines(R.color.water_usage_average)
    }

    private fun setDefaultUsageDetails() {
        // The overall average becomes the primary detail only when there is no per-bar average and
        // an overall average exists. Every other case shows recent usage.
        if (!presentable.hasAveragePerBar && presentable.hasOverallAverage) {
            view.showPrimaryUsageInstanceDetails(
                presentable.overallAverage,
                R.color.water_usage_average,
                presentable.volumeUnit,
                presentable.overallAverageDescriptionRes)
        } else {
            view.showPrimaryUsageInstanceDetails(
                presentable.recentUsage,
                R.color.water_usage_data,
                presentable.volumeUnit,
                presentable.recentUsageDescriptionRes)
        }

        // Hiding these rows clears anything left over from an earlier bar selection.
        view.hideSecondaryUsageInstanceDetails()
        view.hideTertiaryUsageInstanceDetails()
    }

    /**
     * A per-bar average line takes precedence over a flat line, and with neither, the flat line is
     * hidden. The colour is a parameter so a selection can draw the lines dimmed.
     */
    private fun updateAverageLines(@ColorRes color: Int) {
        if (presentable.hasAveragePerBar) {
            view.setAveragePerBarLineChartData(lineEntries, color)
        } else if (presentable.hasOverallAverage) {
            view.showFlatAverageLine(presentable.overallAverage, color)
        } else {
            view.hideFlatAverageLine()
        }
    }

    private val lineEntries: List<Entry?>
        get() = presentable.dataPoints.mapIndexed { index, point -> Entry(index.toFloat(), point.averageForTimeframe.toFloat()) }

    fun setItemAndUpdate(item: WaterUsageDataPresentable) {
        presentable = item
        updateView()
    }

    fun onChartTranslateX(isNoData: Boolean, minimum: Int, maximum: Int) {
        if (isNoData) return

        val visibleBars = presentable.xAxisOptions.numberOfVisibleBars

        // Clamping keeps a full window inside the data. With 30 points and 7 visible bars, the
        // minimum stays in 0..23 and the maximum in 6..29. With fewer points than visible bars,
        // the whole data range is used.
        val clippedMinimum = minimum.coerceIn(0, (presentable.dataPoints.size - visibleBars).coerceAtLeast(0))
        val clippedMaximum = maximum.coerceIn(minOf(visibleBars - 1, presentable.dataPoints.lastIndex), presentable.dataPoints.lastIndex)

        // The clamped indices are always valid positions when data exists, so the lookups stay in
        // range.
        view.setDataRangeDescription(
            presentable.dataPoints[clippedMinimum].dateTime.time,
            presentable.dataPoints[clippedMaximum].dateTime.time,
            presentable.dataRangeFormattingFlags)
    }

    fun onChartValueSelected(position: Int) {
        // Without data there is nothing to select, so the view is left unchanged.
        if (!presentable.hasData) {
            return
        }

        updateAverageLines(R.color.water_usage_average_unselected)

        val selectedDataPoint = presentable.dataPoints[position]

        // Start and end are the same instant, so the description covers just the selected point.
        view.setDataRangeDescription(
            selectedDataPoint.dateTime.time,
            selectedDataPoint.dateTime.time,
            presentable.dataRangeFormattingFlags)

        view.showPrimaryUsageInstanceDetails(
            selectedDataPoint.usage, R.color.water_usage_data, presentable.volumeUnit, R.string.total)

        // An average of -1 marks a point with no average for its timeframe, and then the secondary
        // row is hidden.
        if (presentable.hasAveragePerBar && selectedDataPoint.averageForTimeframe != -1) {
            view.showSecondaryUsageInstanceDetails(
                selectedDataPoint.averageForTimeframe,
                R.color.water_usage_average,
                presentable.volumeUnit,
                R.string.water_meter_average)
        } else {
            view.hideSecondaryUsageInstanceDetails()
        }

        // Every bar is first dimmed, and then only the selected bar gets its own colour back.
        view.setBarChartDataColors(
            presentable.dataPoints
                .map(transform = { R.color.water_usage_data_unselected }))

        view.setSelectedBarColor(position, presentable.getDataPointColor(selectedDataPoint))

        // For a point with issues, the tertiary row shows a warning. Its click listener receives
        // the dialog shower and the point's issues mapped to WaterIssuePresentable.
        if (selectedDataPoint.issues.any()) {
            view.showTertiaryUsageInstanceDetails(
                R.drawable.icn_warning, R.color.water_issue_detected, R.string.water_alert, R.drawable.icn_chevron_right)

            view.setTertiaryUsageInstanceDetailsClickListener(
                WaterIssuesOnClickListener(dialogShower, selectedDataPoint.issues.map { issueItem ->
                    WaterIssuePresentable(
                            issueItem.issueDescription,
                            issueItem.detectedStart,
                            issueItem.detectedEnd,
                            issueItem.icon)
                }))
        } else {
            view.hideTertiaryUsageInstanceDetails()
            // Clearing the listener stops a hidden row from holding a previous point's issues.
            view.setTertiaryUsageInstanceDetailsClickListener(null)
        }
    }

    /**
     * Restores the unselected look: default details, normal-colour average lines and per-point bar
     * colours.
     */
    fun onChartNothingSelected() {
        if (!presentable.hasData) {
            return
        }

        setDefaultUsageDetails()
        updateAverageLines(R.color.water_usage_average)
        view.setBarChartDataColors(
            presentable.dataPoints
                .map(transform = { p -> presentable.getDataPointColor(p) }))
    }

    fun onChartUnfocused() {
        // The view's own selection is cleared first, so the chart and the restored detail rows
        // agree.
        view.deselectSelectedChartValues()
        onChartNothingSelected()
    }
}
