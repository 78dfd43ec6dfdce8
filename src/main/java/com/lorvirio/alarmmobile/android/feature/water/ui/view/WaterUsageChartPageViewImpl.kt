/*
 * Renders water usage as a combined bar and line chart, with total, average and warning rows
 * beside it. One CombinedData holds both the bar data and the line data. Each setter rebuilds one
 * of them, puts it back into the combined data and reassigns that to the chart. Bar colors live in
 * a per-entry fill list on the single bar data set, so the color setters depend on setBarChartData
 * having built that set first. The average is shown either as a horizontal limit line or as a
 * per-bar line, each drawn as a wide background-colored stroke plus a narrower colored one.
 */
package com.lorvirio.alarmmobile.android.feature.water.ui.view

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mikephil.charting.utils.Fill
import compat.ContextColors
import app.baa.chart.XAxisOptions
import app.water.chart.YAxisOptions
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import app.ui.binding2.WaterUsagePageBinding
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.MPPointF
import sharedresources.SharedColorResources
import ui.spans.SpanFormatter
import app.ui.tintDrawableFromResource
import app.resources2.ColorResources
import app.water.ui.WaterUsageChartView
import com.lorvirio.alarmmobile.android.feature.water.businessobject.VolumeUnitsEnum as VolumeUnit

class WaterUsageChartPageViewImpl : ConstraintLayout, WaterUsageChartView {

  companion object

  private var binding: WaterUsagePageBinding
  /**
   * Single container given to the chart; bar and line data are each set into it so both layers
   * draw together.
   */
  private val combinedData: CombinedData
  /**
   * Reused across calls; setBarChartData clears it and adds exactly one data set, which the color
   * setters read as element 0.
   */
  private val barData: com.github.mikephil.charting.data.BarData
  private val lineData: LineData

  /**
   * Size of the icons drawn on the bars, scaled to the x axis.
   */
  private val iconSize: Int
    get() = Math.round(1000f / (binding.usageChart.xAxis.getLabelCount() / 0.5f))

  /**
   * Inflates the page into this layout, then turns off zoom, drag highlighting, grid, legend,
   * description and the right axis. The left axis stays invisible but is pinned at zero with no
   * top or bottom space, so bar heights and limit lines use the raw value scale.
   */
  constructor(context: Context) : super(context) {
    binding = WaterUsagePageBinding.inflate(LayoutInflater.from(context), this, true)

    combinedData = CombinedData()
    barData = com.github.mikephil.charting.data.BarData()
    lineData = LineData()

    // Bars take half of each one-unit x step, leaving equal gaps between neighbours.
    barData.setBarWidth(0.5f)

    with(binding.usageChart) {
      setScaleEnabled(false)
      setDoubleTapToZoomEnabled(false)
      setHighlightPerDragEnabled(false)
      setDrawGridBackground(false)
      description.setEnabled(false)
      legend.setEnabled(false)
      setNoDataText("")

      setExtraTopOffset(24f)
      setExtraBottomOffset(8f)

      axisLeft.apply {
        setDrawGridLinesBehindData(false)
        setDrawAxisLine(false)
        setDrawGridLines(false)
        setDrawLabels(false)
        setAxisMinimum(0f)
        setSpaceTop(0f)
        setSpaceBottom(0f)
      }

      axisRight.setEnabled(false)

      xAxis.apply {
        setDrawAxisLine(false)
        setDrawGridLines(false)
        setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM)
        setTextSize(14f)
        setTextColor(context.getColor(ColorResources.water_usage_label))
      }
    }
  }

  /**
   * Builds the bar data set with one Fill per entry, all in the default usage color, so later
   * calls can replace single fills by index. Icons are lifted by a fifth of iconSize; e.g. with 7
   * x labels, iconSize is round(1000 / 14) = 71, so the y offset is -14.2.
   */
  private fun createBarDataSet(barEntries: List<BarEntry>): com.github.mikephil.charting.data.BarDataSet {
    val dataSet = com.github.mikephil.charting.data.BarDataSet(barEntries, "")

    dataSet.setDrawValues(false)
    dataSet.setHighLightAlpha(0)

    dataSet.setIconsOffset(MPPointF(0f, iconSize * -0.20f))

    val barColor = Fill(ContextColors.getColor(context, ColorResources.water_usage_data))

    dataSet.setFills(
      barEntries.map { barColor }
    )

    dataSet.setBarBorderWidth(2.0f)

    return dataSet
  }

  /**
   * Builds a smooth line with no points, values or highlighting; width and color come from the
   * caller so two can be stacked as an outlined pair.
   */
  private fun createLineDataSet(lineEntries: List<Entry>, lineWidth: Float, @ColorRes colorRes: Int): LineDataSet {
    val lineDataSet = LineDataSet(lineEntries, "")

    with(lineDataSet) {
      setLineWidth(lineWidth)
      setColor(androidx.core.content.ContextCompat.getColor(context, colorRes))
      setDrawCircles(false)
      setDrawValues(false)
      setHighlightEnabled(false)
      setMode(com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER)
    }

    return lineDataSet
  }

  /**
   * True while the chart holds at least one highlighted value; null and empty both count as no
   * selection.
   */
  override fun hasActiveSelection(): Boolean {
    return !binding.usageChart.highlighted.isNullOrEmpty()
  }

  /**
   * Drops all line data sets but keeps the bars, then redraws; showAverageLine calls it so the
   * per-bar line and the limit line are not shown together.
   */
  fun refreshChart() {
    lineData.clearValues()
    combinedData.setData(lineData)

    binding.usageChart.apply {
      data = combinedData
      invalidate()
    }
  }

  override fun hideWarning() {
    binding.tertiaryUsageInstanceGlyph.visibility = View.GONE
    binding.tertiaryUsageInstanceDescription.visibility = View.GONE
    binding.tertiaryUsageInstanceChevron.visibility = View.GONE
  }

  override fun showAverageLine(value: Int, @ColorRes colorRes: Int) {
    refreshChart()
    val usageChart = binding.usageChart
    val yAxis = usageChart.axisLeft

    // Clears earlier limit lines so repeated calls don't pile up.
    yAxis.removeAllLimitLines()

    // The 5-wide background-colored line is added first, then the 3-wide colored one, giving a
    // contrasting edge of 1 on each side.
    com.github.mikephil.charting.components.LimitLine(value.toFloat()).apply {
      setLineWidth(5f)
      setLineColor(usageChart.context.getColor(SharedColorResources.standard_card_background_color))
      yAxis.addLimitLine(this)

      com.github.mikephil.charting.components.LimitLine(value.toFloat()).apply {
        setLineWidth(3f)
        setLineColor(usageChart.context.getColor(colorRes))
        yAxis.addLimitLine(this)
      }
    }
  }

  /**
   * Rounds the chart's fractional right edge down to a whole x index; e.g. 6.7 becomes 6.
   */
  override val highestVisibleX: Int get() {
    return Math.floor(binding.usageChart.highestVisibleX.toDouble()).toFloat().toInt()
  }

  /**
   * Rounds the fractional left edge up; e.g. 0.2 becomes 1.
   */
  override val lowestVisibleX: Int get() {
    return Math.ceil(binding.usageChart.lowestVisibleX.toDouble()).toFloat().toInt()
  }

  /**
   * Shows the secondary row with the value and its unit's abbreviation formatted in the given
   * color.
   */
  override fun showAverageUsage(value: Int, @ColorRes valueColorResId: Int, unit: VolumeUnit, @StringRes descriptionResId: Int) {
    binding.secondaryUsageInstanceValue.visibility = View.VISIBLE
    binding.secondaryUsageInstanceDescription.visibility = View.VISIBLE

    binding.secondaryUsageInstanceValue.text = SpanFormatter().formatValueWithUnit(
      context,
      value.toString(),
      valueColorResId,
      unit.abbreviatedResId()
    )

    binding.secondaryUsageInstanceDescription.text = context.getString(descriptionResId)
  }

  /**
   * Removes both strokes added by showAverageLine at once.
   */
  override fun hideAverageLine() {
    binding.usageChart.axisLeft.apply {
      removeAllLimitLines()
    }
  }

  /**
   * Same as showAverageUsage but fills the primary row.
   */
  override fun showTotalUsage(value: Int, @ColorRes valueColorResId: Int, unit: VolumeUnit, @StringRes descriptionResId: Int) {
    binding.primaryUsageInstanceValue.visibility = View.VISIBLE
    binding.primaryUsageInstanceDescription.visibility = View.VISIBLE

    binding.primaryUsageInstanceValue.text = SpanFormatter().formatValueWithUnit(
      context,
      value.toString(),
      valueColorResId,
      unit.abbreviatedResId()
    )

    binding.primaryUsageInstanceDescription.text = context.getString(descriptionResId)
  }

  /**
   * Removes the limit line first so only one form of average shows, then replaces the line data
   * with two stacked strokes (5 in background color, 3 in colorRes). Null entries give two empty
   * sets.
   */
  override fun setAveragePerBarLineChartData(lineEntries: List<Entry>?, colorRes: Int) {
    hideAverageLine()
    lineData.clearValues()
    lineData.addDataSet(createLineDataSet(lineEntries.orEmpty(), 5f, SharedColorResources.standard_card_background_color))
    lineData.addDataSet(createLineDataSet(lineEntries.orEmpty(), 3f, colorRes))
    combinedData.setData(lineData)

    binding.usageChart.apply {
      data = combinedData
      invalidate()
    }
  }

  /**
   * Rebuilds the single bar data set and scrolls the view toward the highest x value.
   */
  override fun setBarChartData(barEntries: List<BarEntry>) {
    barData.clearValues()
    barData.addDataSet(createBarDataSet(barEntries))
    combinedData.setData(barData)

    binding.usageChart.apply {
      data = combinedData

      moveViewToX((this.data as CombinedData).getXMax())
    }
  }

  /**
   * Replaces every fill of the first bar data set with one Fill per color resource, in the given
   * order. Needs setBarChartData to have run, since element 0 must exist.
   */
  override fun setBarChartDataColors(colorResources: List<Int>) {
    val dataSets = barData.getDataSets()

    val colorDataSet: com.github.mikephil.charting.interfaces.datasets.IBarDataSet = dataSets[0] as com.github.mikephil.charting.interfaces.datasets.IBarDataSet

    val colors = colorDataSet.getFills()

    if (colors != null) {
      colors.clear()
      colors.addAll(colorResources.map { Fill(ContextColors.getColor(context, it)) })
    }
  }

  /**
   * Fixes the visible window to exactly numberOfVisibleBars bars. It pads the x axis half a unit
   * past the first and last bar so the edge bars are not clipped; e.g. bars at x 0..29 give an
   * axis from -0.5 to 29.5. The y maximum is applied only when positive; otherwise the axis keeps
   * whatever maximum it had.
   */
  override fun setChartAxisOptions(xAxisOptions: XAxisOptions, yAxisOptions: YAxisOptions) {
    binding.usageChart.apply {

      setVisibleXRange(xAxisOptions.numberOfVisibleBars.toFloat(), xAxisOptions.numberOfVisibleBars.toFloat())

      // barData here is the chart's bar data
      xAxis.apply {
        setValueFormatter(xAxisOptions.labelFormatter)
        setLabelCount(xAxisOptions.numberOfVisibleBars)
        setAxisMinimum(barData.getXMin() - 0.5f)
        setAxisMaximum(barData.getXMax() + 0.5f)
      }

      val yAxisMaximum = yAxisOptions.axisMaximum
      if (yAxisMaximum > 0) axisLeft.setAxisMaximum(yAxisMaximum)
    }
  }

  /**
   * DateUtils.formatDateRange treats the end as exclusive, so one millisecond is added to keep an
   * inclusive end time such as the last millisecond of a day inside that day.
   */
  override fun setDataRangeDescription(startTimeMs: Long, endTimeMs: Long, formattingFlags: Int) {
    binding.usageDataRangeDescription.text = DateUtils.formatDateRange(context, startTimeMs, endTimeMs + 1, formattingFlags)
  }

  fun setOnChartGestureListener(chartGestureListener: com.github.mikephil.charting.listener.OnChartGestureListener) {
    binding.usageChart.setOnChartGestureListener(chartGestureListener)
  }

  fun setOnChartValueSelectedListener(chartValueSelectedListener: com.github.mikephil.charting.listener.OnChartValueSelectedListener) {
    binding.usageChart.setOnChartValueSelectedListener(chartValueSelectedListener)
  }

  /**
   * Overwrites one bar's fill by its index in the entry list; the index must fall within the fill
   * list built by createBarDataSet or setBarChartDataColors.
   */
  override fun setSelectedBarColor(index: Int, @ColorRes colorRes: Int) {
    val colorDataSet = barData.getDataSets()[0] as com.github.mikephil.charting.interfaces.datasets.IBarDataSet
    colorDataSet.getFills()[index] = Fill(ContextColors.getColor(context, colorRes))
  }

  /**
   * Glyph, text and chevron share one listener so the whole warning row acts as a single tap
   * target; null clears all three.
   */
  override fun setTertiaryUsageInstanceDetailsClickListener(listener: View.OnClickListener?) {
    binding.tertiaryUsageInstanceGlyph.setOnClickListener(listener)
    binding.tertiaryUsageInstanceDescription.setOnClickListener(listener)
    binding.tertiaryUsageInstanceChevron.setOnClickListener(listener)
  }

  /**
   * Passing null clears every highlight, which makes hasActiveSelection return false.
   */
  override fun clearSelection() {
    binding.usageChart.highlightValues(null)
  }

  /**
   * Makes all three warning-row views visible together; hideWarning hides the same three.
   */
  override fun showIssueWarning(@DrawableRes drawableResId: Int, @ColorRes glyphColorResId: Int, @StringRes descriptionResId: Int, @DrawableRes chevronResId: Int) {
    binding.tertiaryUsageInstanceGlyph.apply {
      visibility = View.VISIBLE
      setImageResource(drawableResId)
      tintDrawableFromResource(glyphColorResId)
    }

    binding.tertiaryUsageInstanceDescription.apply {
      visibility = View.VISIBLE
      text = context.getString(descriptionResId)
    }

    binding.tertiaryUsageInstanceChevron.apply {
      visibility = View.VISIBLE
      setImageResource(chevronResId)
    }
  }

  override fun hideAverageUsage() {
    binding.secondaryUsageInstanceValue.visibility = View.GONE
    binding.secondaryUsageInstanceDescription.visibility = View.GONE
  }

}
