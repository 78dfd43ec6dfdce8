/*
 * Drives the water usage chart view from a WaterUsageModel, which setPresentable can swap out.
 * renderChart pushes the bar data, per-point colors, axis options, the date range of the latest
 * window, the usage summary and the average line. onBarSelected switches the view to a
 * single-point state with a dimmed average, one highlighted bar and an optional issue warning,
 * while onChartReset and refreshBarChartColors restore the unselected summary and colors.
 * onVisibleRangeChanged keeps the date range label in step with scrolling, but only while no bar
 * is selected.
 */
package app.water.ui

import app.dialog.DialogDismissListener
import app.res.DrawableRes
import app.resources2.R2.ColorResources
import app.resources2.R2.StringResources
import app.water.WaterUsageModel
import app.water.ui.listener.TertiaryIssueClickListener
import com.lorvirio.alarmmobile.android.feature.water.presentable.WaterIssuePresentable
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

class WaterUsageChartPresenter(
    private val dialogDisplayer: DialogDismissListener,
    private val view: WaterUsageChartView,
    private var presentable: WaterUsageModel,
) {

    /**
     * Updates the date range label to match the visible bars while no bar is selected.
     */
    fun onVisibleRangeChanged(
        hasSelectedValue: Boolean,
        lowestVisibleX: Int,
        highestVisibleX: Int,
    ) {
        // A selected bar owns the range label, which then shows only that bar's date, so scrolling
        // must not overwrite it.
        if (hasSelectedValue) return

        // Window width in bars, used to keep the reported range a full window wide.
        val value = presentable.chart.numberOfVisibleBars
        val dataPoints = presentable.dataPoints
        if (dataPoints.isEmpty()) return

        val availableRangeStart = 0
        val availableRangeEnd = dataPoints.lastIndex

        // Keeps the range one full window wide. With 30 points and 7 visible bars, low stays in
        // 0..23 and high in 6..29. With fewer points than numberOfVisibleBars, the whole data
        // range is used.
        val clampedLow = lowestVisibleX.coerceIn(
            availableRangeStart,
            (dataPoints.size - value).coerceAtLeast(availableRangeStart),
        )
        val clampedHigh = highestVisibleX.coerceIn(
            minOf(availableRangeStart + value - 1, availableRangeEnd),
            availableRangeEnd,
        )
        val startPoint = dataPoints[clampedLow]
        val endPoint = dataPoints[clampedHigh]
        view.setDataRangeDescription(
            startPoint.dateTime.time,
            endPoint.dateTime.time,
            presentable.titleRes,
        )
    }

    fun onChartReset() {
        // Selection is cleared in the view before colors are restored, so no highlighted bar is
        // left on top of the normal per-point colors.
        view.clearSelection()
        refreshBarChartColors()
    }

    fun refreshBarChartColors() {
        // Without data there are no points to color or summarise, so the view is left as it is.
        if (!presentable.hasData) return

        bindUsageSummary() // title and total
        bindAverageChartData(ColorResources.water_usage_average)
        view.setBarChartDataColors(presentable.dataPoints.map(presentable::getPointLabelRes))
    }

    private fun bindUsageSummary() {
        // With no usage but an alert, the headline shows the threshold in the average color with
        // the model's description. Otherwise it shows latestUsage in the data color with the unit
        // label.
        if (!presentable.hasUsage && presentable.hasAlert) {
            view.showTotalUsage(
                presentable.threshold,
                ColorResources.water_usage_average,
                presentable.volumeUnit,
                presentable.descriptionRes,
            )
        } else {
            view.showTotalUsage(
                presentable.latestUsage,
                ColorResources.water_usage_data,
                presentable.volumeUnit,
                presentable.unitRes,
            )
        }
        // The unselected state never shows a per-bar average value or an issue warning, so both
        // are hidden whichever branch ran.
        view.hideAverageUsage()
        view.hideWarning()
    }

    private fun bindAverageChartData(averageColor: Int) {
        // Per-bar averages take precedence: a model with both usage and an alert draws the line
        // entries, not the flat threshold line.
        when {
            presentable.hasUsage -> {
                view.setAveragePerBarLineChartData(buildLineEntries(), averageColor)
            }

            presentable.hasAlert -> {
                view.showAverageLine(presentable.threshold, averageColor)
            }

            else -> {
                view.hideAverageLine()
            }
        }
    }

    private fun buildLineEntries(): List<Entry> {
        // Line x values are list indices, the same x values renderChart gives the bars, so each
        // average point sits over its bar.
        return presentable.dataPoints.mapIndexed { index, point ->
            Entry(
                /* x = */ index.toFloat(),
                /* y = */ point.averageForTimeframe.toFloat(),
            )
        }
    }

    fun onBarSelected(index: Int) {
        // The index is used directly on dataPoints, so it must be a valid index into the current
        // model's points.
        if (!presentable.hasData) return

        // The average line is redrawn in the unselected color so the selected bar stands out
        // against it.
        bindAverageChartData(ColorResources.water_usage_average_unselected)

        val point = presentable.dataPoints[index]
        // Start and end are the same timestamp because the label describes one bar.
        view.setDataRangeDescription(point.dateTime.time, point.dateTime.time, presentable.titleRes)
        view.showTotalUsage(
            point.usage,
            ColorResources.water_usage_data,
            presentable.volumeUnit,
            StringResources.total,
        )

        // An average of -1 is not shown as a value, even when the model has usage.
        if (presentable.hasUsage && point.averageForTimeframe != -1) {
            view.showAverageUsage(
                point.averageForTimeframe,
                ColorResources.water_usage_average,
                presentable.volumeUnit,
                StringResources.water_meter_average,
            )
        } else {
            view.hideAverageUsage()
        }

        // Reset all others to be normal color
        view.setBarChartDataColors(
            presentable.dataPoints.map {
                ColorResources.water_usage_data_unselected
            },
        )
        // Set the currently selected data point to be a distinct color
        view.setSelectedBarColor(index, presentable.getPointLabelRes(point))

        // Check to see if this data point contained water issues & hide/show warning
        if (point.issues.orEmpty().any()) {
            view.showIssueWarning(
                DrawableRes.icn_warning,
                ColorResources.water_issue_detected,
                StringResources.water_alert,
                DrawableRes.icn_chevron_right,
            )

            val issues = point.issues.orEmpty().map { instance ->
                WaterIssuePresentable(
                    instance.issueDescription,
                    instance.detectedStart,
                    instance.detectedEnd,
                    instance.icon,
                )
            }
            // The listener gets dialogDisplayer and the mapped issues so a tap on the details row
            // can act on this bar's issues.
            view.setTertiaryUsageInstanceDetailsClickListener(
                TertiaryIssueClickListener(dialogDisplayer, issues),
            )
        } else {
            view.hideWarning()
            // The listener is cleared so a bar without issues does not keep the one left by an
            // earlier selection.
            view.setTertiaryUsageInstanceDetailsClickListener(null)
        }
    }

    fun setPresentable(item: WaterUsageModel) {
        // The model is replaced before rendering so every view call below reads the new data.
        this.presentable = item
        renderChart()
    }

    fun renderChart() {
        // Get the data in chart-friendly form
        val barValues = presentable.dataPoints.mapIndexed { index, point ->
            BarEntry(
                index.toFloat(),
                point.usage.toFloat(),
            )
        }
        // Bars use x = index and y = usage; the colors that follow are in the same point order.
        view.setBarChartData(barValues)
        view.setBarChartDataColors(presentable.dataPoints.map(presentable::getPointLabelRes))
        view.setChartAxisOptions(presentable.chart, presentable.summary)

        val numberOfVisibleBars = presentable.chart.numberOfVisibleBars
        val dataPoints = presentable.dataPoints
        // The first window is the last numberOfVisibleBars points: with 30 points and 7 bars it
        // spans indices 23..29. With fewer points it starts at the first one; with none, the
        // range label is left as it is.
        if (dataPoints.isNotEmpty()) {
            // takeLast on a list shorter than the window returns the whole list, so first() is
            // then the earliest point.
            val startVisibleBar = dataPoints.takeLast(numberOfVisibleBars).first()
            val endVisibleBar = dataPoints.last()
            view.setDataRangeDescription(
                startVisibleBar.dateTime.time,
                endVisibleBar.dateTime.time,
                presentable.titleRes,
            )
        }

        // The summary and average line are rebuilt in their unselected form, but the view's
        // selection is not cleared here.
        bindUsageSummary() // title and total
        bindAverageChartData(ColorResources.water_usage_average)
    }
}
