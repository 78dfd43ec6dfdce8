/*
 * Declares what WaterUsageChartPresenter needs from the chart view: the visible x range and
 * selection state to read, the summary, average and warning rows to show or hide, and the bar and
 * line data, colors and axis options to set. Color, text and drawable values are passed as
 * resource ids.
 */
package app.water.ui

import android.view.View
import com.lorvirio.alarmmobile.android.feature.water.businessobject.VolumeUnitsEnum as VolumeUnit
import app.baa.chart.XAxisOptions
import app.water.chart.YAxisOptions
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

/**
 * Extracted interface to the view portion of the [WaterUsageChartPresenter].
 */
interface WaterUsageChartView {

    val lowestVisibleX: Int

    val highestVisibleX: Int

    fun hasActiveSelection(): Boolean

    fun showTotalUsage(value: Int, valueColorResId: Int, unit: VolumeUnit, descriptionResId: Int)
    fun hideAverageUsage()
    fun showAverageUsage(value: Int, valueColorResId: Int, unit: VolumeUnit, descriptionResId: Int)
    fun showAverageLine(value: Int, colorRes: Int)
    fun hideAverageLine()

    fun showIssueWarning(
        drawableResId: Int,
        glyphColorResId: Int,
        descriptionResId: Int,
        chevronResId: Int,
    )

    fun hideWarning()
    fun setTertiaryUsageInstanceDetailsClickListener(listener: View.OnClickListener?)

    fun setAveragePerBarLineChartData(lineEntries: List<Entry>?, colorRes: Int)
    fun setBarChartData(barEntries: List<BarEntry>)
    fun setChartAxisOptions(xAxisOptions: XAxisOptions, yAxisOptions: YAxisOptions)
    fun setBarChartDataColors(colorResources: List<Int>)
    /**
     * The presenter passes the model's titleRes as formattingFlags, and for a single selected bar
     * it passes the same time as start and end.
     */
    fun setDataRangeDescription(startTimeMs: Long, endTimeMs: Long, formattingFlags: Int)

    /**
     * The presenter calls this after setBarChartDataColors so it overrides the color of just the
     * given bar.
     */
    fun setSelectedBarColor(index: Int, colorRes: Int)
    fun clearSelection()
}
