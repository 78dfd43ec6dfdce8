/*
 * Sets up one MPAndroidChart BarChart to draw either paired comparison bars (current and
 * historical values) or stacked bars split at a threshold. The init block applies the fixed
 * styling once and installs listeners: a bar tap is turned into a data-point index, and a drag
 * into a visible index range, each passed to a constructor callback. Each bind method stores the
 * display options, clears the chart and rebuilds the data, axes and formatters. The coloring and
 * highlight methods then rewrite the fill lists of the existing data sets in place.
 * setStackedColors, highlightBar and highlightStackedBar cast the chart data to BarData directly,
 * so a bind must come first.
 */
package app.rules.view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import app.chart.BarGraphVisibility
import app.chart.ComparisonBarGraphCouplingsPresentable as ComparisonBarGraph
import app.chart.ThresholdBarGraphCouplingsPresentable as ThresholdBarGraph
import app.chartfill.BarFillFactory
import app.pelterio.DateLabelFormatter
import app.pelterio.MaxValueFormatter
import app.pelterio.ThresholdFormatter
import app.pelterio.ThresholdLineRenderer
import app.res.ColorRes
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.view.chart.AlarmBarChart
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.renderer.YAxisRenderer
import kotlin.math.ceil
import kotlin.math.floor

class BarChartConfigurator(
    private val context: Context,
    private val barChart: BarChart,
    private val onBarSelected: Function1<in @ParameterName(name = "index") Int,Unit>,
    private val onNothingSelected: Function0<Unit>,
    private val onXAxisUpdated: Function1<in @ParameterName(name = "range") Pair<Int, Int>,Unit>,
    private val timeFormatPattern: String,
) {
    private val grayColor: Int = ColorRes.gray_60
    /**
     * Stays null until a bind method runs; while it is null, the bind helpers leave the visible
     * range and the x label count unchanged.
     */
    private var displayOptions: BarGraphVisibility? = null

    /**
     * Scaling and double-tap zoom are turned off, so horizontal dragging is the only way the view
     * moves, and the translate callback is the only range report.
     */
    init {
        val barChartAnimator = barChart.animator
        val barChartViewPortHandler = barChart.viewPortHandler
        barChart.renderer = AlarmBarChart.RoundedBarRenderer(barChart, barChartAnimator, barChartViewPortHandler)
        barChart.setScaleEnabled(false)
        barChart.isDoubleTapToZoomEnabled = false
        barChart.isHighlightPerDragEnabled = false
        barChart.setExtraBottomOffset(BOTTOM_OFFSET.toFloat())
        barChart.setDrawGridBackground(false)
        barChart.description.setEnabled(false)
        barChart.legend.setEnabled(false)
        barChart.setNoDataTextColor(barChart.context.getColor(ColorRes.gray_60))
        barChart.setNoDataText(barChart.context.getString(StringResources.baa_no_data))
        val axisLeft = barChart.axisLeft
        axisLeft.setDrawAxisLine(false)
        axisLeft.setDrawGridLines(false)
        barChart.setDrawGridBackground(false)
        axisLeft.setAxisMinimum(0.0f)
        axisLeft.setSpaceTop(0.0f)
        axisLeft.setSpaceBottom(0.0f)
        axisLeft.setTextSize(11f)
        axisLeft.setTextColor(barChart.context.getColor(grayColor))
        axisLeft.setDrawGridLinesBehindData(true)
        axisLeft.setLabelCount(0, true)
        axisLeft.setDrawGridLinesBehindData(true)
        barChart.axisRight.setEnabled(false)
        val xAxis = barChart.xAxis
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM)
        xAxis.setTextSize(14f)
        xAxis.setTextColor(barChart.context.getColor(grayColor))
        xAxis.setCenterAxisLabels(true)
        barChart.setDragXEnabled(true)
        setupValueSelectedListener()
        setupGestureListener()
    }

    /**
     * Adds ten percent so the tallest bar does not touch the top of the chart, e.g. 45 becomes
     * 49.5.
     */
    private fun addHeadroom(maxValue: Float): Float = maxValue * 1.1f

    /**
     * Rounds up to the next multiple, e.g. 49.5 with multiple 10 gives ceil(4.95) = 5, so 50; a
     * value that is already a multiple, such as 50, stays 50.
     */
    private fun roundToMultiple(value: Float, multiple: Int): Float =
        (ceil(value / multiple.toDouble()) * multiple).toFloat()

    private fun createBarDataSet(barEntries: List<BarEntry>, barColor: Int): com.github.mikephil.charting.data.BarDataSet {
        val dataSet = com.github.mikephil.charting.data.BarDataSet(barEntries, "")
        dataSet.setDrawValues(false)
        dataSet.setHighLightAlpha(0)
        val fill = BarFillFactory(
            context,
            barColor
        ).createFill()
        // One fill per entry, all the same object, so the fill list always matches the entry count
        // that the highlight methods later rely on.
        dataSet.setFills(List(barEntries.size) { fill })
        dataSet.setBarBorderWidth(2f)
        return dataSet
    }

    private fun createStackedDataSet(barEntries: List<BarEntry>, barColor: Int): com.github.mikephil.charting.data.BarDataSet {
        val dataSet = com.github.mikephil.charting.data.BarDataSet(barEntries, "")
        dataSet.setDrawValues(false)
        dataSet.setHighLightAlpha(0)
        val fill = BarFillFactory(
            context,
            barColor
        ).createFill()
        val redFill = BarFillFactory(
            context,
            ColorRes.adc_accent_red
        ).createFill()
        // Two fills per entry, in the order accent then red, matching the two stack values (below
        // the threshold, above it); 3 entries give 6 fills.
        dataSet.setFills(List(barEntries.size) { listOf(fill, redFill) }.flatten())
        dataSet.setBarBorderWidth(2f)
        return dataSet
    }

    private fun setupGestureListener() {
        barChart.onChartGestureListener = object : com.github.mikephil.charting.listener.OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture?) {}
            override fun onChartFling(
                me1: MotionEvent?,
                me2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ) {
            }

            override fun onChartLongPressed(me: MotionEvent?) {}
            override fun onChartDoubleTapped(me: MotionEvent?) {}
            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture?) {}
            // Reports the whole indices in view, e.g. lowestVisibleX 2.3 and highestVisibleX 9.7
            // with xMax 8 give (3, 8). The end is clamped to xMax because both bind paths extend
            // the axis past the last entry.
            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                val start = ceil(barChart.lowestVisibleX).toInt()
                val end = floor(minOf(barChart.highestVisibleX, barChart.data.xMax)).toInt()
                onXAxisUpdated.invoke(start to end)
            }

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}
            override fun onChartSingleTapped(me: MotionEvent?) {}
        }
    }

    private fun setupValueSelectedListener() {
        barChart.setOnChartValueSelectedListener(object : com.github.mikephil.charting.listener.OnChartValueSelectedListener {
            override fun onValueSelected(
                entry: com.github.mikephil.charting.data.Entry?,
                highlight: com.github.mikephil.charting.highlight.Highlight?
            ) {
                entry?.let {
                    // Truncating x to Int yields the data-point index, because entries are created
                    // at x = index and grouping keeps each group inside [index, index + 1).
                    val index = it.getX().toInt()
                    onBarSelected(index)
                }
            }

            override fun onNothingSelected() {
                onNothingSelected()
            }
        })
    }

    private fun bindBarData(barChartData: ComparisonBarGraph) {
        // A null value becomes 0, so every data point yields a bar and both data sets have equal
        // sizes, which grouping requires.
        val dataEntries = barChartData.dataPoints.mapIndexed { index, value ->
            BarEntry(index.toFloat(), value.data?.toFloat() ?: 0f)
        }
        val comparisonDataEntries = barChartData.dataPoints.mapIndexed { index, value ->
            BarEntry(index.toFloat(), value.historicalData?.toFloat() ?: 0f)
        }

        val dataSet = createBarDataSet(dataEntries, barChartData.accentColor)
        val comparisonDataSet = createBarDataSet(comparisonDataEntries, grayColor)

        val data = com.github.mikephil.charting.data.BarData(dataSet, comparisonDataSet)
        // Group width is 0.34 + 2 × (0.3 + 0.03) = 1.0, so group i fills exactly [i, i + 1] and
        // lines up with the x axis range set below.
        data.setBarWidth(0.3f)

        val highestYValue = data.getYMax()
        val headroomMin = addHeadroom(highestYValue)
        // E.g. a highest bar of 45 with roundUpToValue 10 gives 49.5 after headroom and then 50 as
        // the axis top.
        val yAxisMax = roundToMultiple(headroomMin, barChartData.roundUpToValue)
        
        barChart.setData(data)

        barChart.getXAxis().setAxisMinimum(0f)
        // The maximum is read before groupBars runs, so n points give an axis of [0, n], with one
        // unit per group.
        barChart.getXAxis().setAxisMaximum((barChart.getData() as com.github.mikephil.charting.data.BarData).getXMax() + 1f)

        barChart.getAxisLeft().setAxisMaximum(yAxisMax)
        // A plain renderer replaces the ThresholdLineRenderer that an earlier stacked bind may
        // have installed on this same chart.
        barChart.setRendererLeftYAxis(
            YAxisRenderer(
                barChart.viewPortHandler,
                barChart.getAxisLeft(),
                barChart.getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT)
            )
        )
        barChart.getXAxis().setCenterAxisLabels(true)
        // Clears the threshold limit line that a stacked bind may have added.
        barChart.getAxisLeft().removeAllLimitLines()
        barChart.getAxisLeft().setDrawTopYLabelEntry(true)
        barChart.getAxisLeft().setLabelCount(0, true)
            
        barChart.groupBars(0f, 0.34f, 0.03f)

        // Setting the same minimum and maximum fixes the window at exactly visibleBarsNumber
        // groups, which makes dragging the only way to reach other bars.
        displayOptions?.let {
            val xEntries = it.visibleBarsNumber
            barChart.setVisibleXRange(xEntries.toFloat(), xEntries.toFloat())
            barChart.getXAxis().setLabelCount(xEntries)
        }

        barChart.getXAxis().setValueFormatter(
            DateLabelFormatter(
                barChart.context,
                barChartData.dataPoints.map { it.timeFrameStart },
                timeFormatPattern
            )
        )

        barChart.getAxisLeft().setValueFormatter(MaxValueFormatter(barChart.getAxisLeft().getAxisMaximum()))

        // Scrolls to the newest data point, and notifyDataSetChanged makes the chart recompute
        // with the new axes.
        barChart.moveViewToX((barChart.getData() as com.github.mikephil.charting.data.BarData).getXMax())
        barChart.notifyDataSetChanged()
    }

    private fun bindStackedData(barChartData: ThresholdBarGraph) {
        val thresholdValue = barChartData.threshold.toFloat()

        // Each bar is split at the threshold, e.g. with threshold 50 the value 70 becomes [50, 20]
        // and the value 30 becomes [30, 0]. The first part always takes the accent fill and the
        // second the red fill.
        val dataEntries = barChartData.dataPoints.mapIndexed { index, dataPoint ->
            val value = dataPoint.data?.toFloat() ?: 0f
            if (value <= thresholdValue) {
                BarEntry(index.toFloat(), floatArrayOf(value, 0f))
            } else {
                BarEntry(index.toFloat(), floatArrayOf(thresholdValue, value - thresholdValue))
            }
        }

        val dataSet = createStackedDataSet(dataEntries, barChartData.accentColor)

        val data = com.github.mikephil.charting.data.BarData(dataSet)
        data.setBarWidth(0.4f)

        barChart.clear()
        barChart.setData(data)

        // Bars sit centered on whole x values here, so the axis is padded by 0.4, which equals the
        // bar width, and the labels are not centered between positions.
        barChart.getXAxis().setAxisMinimum(-0.4f)
        barChart.getXAxis().setCenterAxisLabels(false)
        barChart.getXAxis().setAxisMaximum((barChart.getData() as com.github.mikephil.charting.data.BarData).getXMax() + 0.4f)

        // Including the threshold keeps its line on scale when every bar is below it, e.g.
        // threshold 80 with bars up to 40 gives 88, which rounds to 90 with multiple 10.
        val highestYValue = maxOf(thresholdValue, (barChart.getData() as com.github.mikephil.charting.data.BarData).getYMax())
        val yAxisMax = roundToMultiple(addHeadroom(highestYValue), barChartData.roundUpToValue)

        barChart.getAxisLeft().setAxisMaximum(yAxisMax)
        barChart.getAxisLeft().setDrawTopYLabelEntry(true)
        barChart.getAxisLeft().setDrawGridLinesBehindData(true)

        // The renderer receives the threshold and the computed axis top, so it must be rebuilt on
        // every bind rather than reused.
        val renderer = ThresholdLineRenderer(
            barChart.viewPortHandler,
            barChart.getAxisLeft(),
            barChart.getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT),
            thresholdValue,
            yAxisMax
        )
        barChart.setRendererLeftYAxis(renderer)

        barChart.getAxisLeft().setValueFormatter(ThresholdFormatter(barChartData.thresholdValueFormatter))
        barChart.getAxisLeft().removeAllLimitLines()

        // Drawn as a dashed gray line at the threshold; the limit lines are removed just above, so
        // repeated binds do not stack copies.
        val limitLine = com.github.mikephil.charting.components.LimitLine(thresholdValue)
        limitLine.setLineWidth(1f)
        limitLine.setLineColor(barChart.context.getColor(grayColor))
        limitLine.setLabelPosition(com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.LEFT_TOP)
        limitLine.enableDashedLine(10f, 20f, 0f)
        barChart.getAxisLeft().addLimitLine(limitLine)

        displayOptions?.let {
            val xEntries = it.visibleBarsNumber
            barChart.setVisibleXRange(xEntries.toFloat(), xEntries.toFloat())
            barChart.getXAxis().setLabelCount(xEntries)
        }

        barChart.getXAxis().setValueFormatter(
            DateLabelFormatter(
                barChart.context,
                barChartData.dataPoints.map { it.timeFrameStart },
                timeFormatPattern
            )
        )

        barChart.moveViewToX((barChart.getData() as com.github.mikephil.charting.data.BarData).getXMax())
        barChart.notifyDataSetChanged()
    }

    /**
     * The first data set is filled with the given color and the second with gray, keeping each
     * fill count. The safe cast makes this do nothing when the chart has no BarData.
     */
    fun setAccentColor(color: Int) {
        (barChart.getData() as? com.github.mikephil.charting.data.BarData)?.getDataSets()?.getOrNull(0)?.let { existingDataSet ->
            val existingColors = existingDataSet.getFills()
            val fill = BarFillFactory(
                context,
                color
            ).createFill()
            val newColors = existingColors.map { _ ->
                fill
            }
            // The fill list is cleared and refilled in place rather than replaced, so the data set
            // keeps the same list object.
            existingDataSet.getFills()?.let {
                it.clear()
                it.addAll(newColors)
            }
        }

        (barChart.getData() as? com.github.mikephil.charting.data.BarData)?.getDataSets()?.getOrNull(1)?.let { existingDataSet ->
            val existingColors = existingDataSet.getFills()
            val fill = BarFillFactory(
                context,
                grayColor
            ).createFill()
            val newColors = existingColors.map { _ ->
                fill
            }
            existingDataSet.getFills()?.let {
                it.clear()
                it.addAll(newColors)
            }
        }
    }

    /**
     * dataSetSize should equal the number of stacked entries, since it yields 2 × dataSetSize
     * fills in accent/red order.
     */
    fun setStackedColors(color: Int, dataSetSize: Int) {
        val fill = BarFillFactory(
            context,
            color
        ).createFill()
        val redFill = BarFillFactory(
            context,
            ColorRes.adc_accent_red
        ).createFill()
        val newColors = List(dataSetSize) { listOf(fill, redFill) }.flatten()
        
        (barChart.getData() as com.github.mikephil.charting.data.BarData).getDataSets().getOrNull(0)?.let { existingDataSet ->
            existingDataSet.getFills()?.let {
                it.clear()
                it.addAll(newColors)
            }
        }
    }

    fun bindBarChartData(barChartData: ComparisonBarGraph, displayOptions: BarGraphVisibility) {
        // Stored before the data is built, because bindBarData reads it to set the visible range.
        this.displayOptions = displayOptions
        barChart.visibility = View.VISIBLE
        barChart.clear()
        barChart.contentDescription = barChartData.chartContentDescription

        // With no data points the chart stays cleared, so the library shows the no-data text set
        // in init.
        if (barChartData.dataPoints.isNotEmpty()) {
            bindBarData(barChartData)
        }
    }

    fun bindStackedChartData(barChartData: ThresholdBarGraph, displayOptions: BarGraphVisibility) {
        this.displayOptions = displayOptions
        barChart.visibility = View.VISIBLE
        barChart.clear()
        barChart.contentDescription = barChartData.chartContentDescription

        if (barChartData.dataPoints.isNotEmpty()) {
            bindStackedData(barChartData)
        }
    }

    /**
     * The bar at index keeps the full fill and every other bar gets the dimmed fill, in both the
     * accent set and the gray comparison set. An index outside the range dims all bars.
     */
    fun highlightBar(accentColor: Int, index: Int) {
        val _accentColor = BarFillFactory(
            context,
            accentColor
        )
        val accentColorFill = _accentColor.createFill()
        // dimmed fill for the bars that are not selected
        val accentColorLighter = _accentColor.createFill(26)

        (barChart.getData() as com.github.mikephil.charting.data.BarData).getDataSets().getOrNull(0)?.let { existingDataSet ->
            val existingColors = existingDataSet.getFills()
            // One fill per bar, sized from the current fill list, so the count stays in line with
            // the entries.
            val newColors = List(existingColors.size) { dataIndex ->
                if (dataIndex == index) {
                    accentColorFill
                } else {
                    accentColorLighter
                }
            }
            existingDataSet.getFills()?.let {
                it.clear()
                it.addAll(newColors)
            }
        }

        val grayColorValue = BarFillFactory(
            context,
            grayColor
        )
        val grayColorFill = grayColorValue.createFill()
        val grayColorLighter = grayColorValue.createFill(26)

        (barChart.getData() as com.github.mikephil.charting.data.BarData).getDataSets().getOrNull(1)?.let { existingDataSet ->
            val existingColors = existingDataSet.getFills()
            val newColors = List(existingColors.size) { dataIndex ->
                if (dataIndex == index) {
                    grayColorFill
                } else {
                    grayColorLighter
                }
            }
            existingDataSet.getFills()?.let {
                it.clear()
                it.addAll(newColors)
            }
        }
    }

    /**
     * Bar index maps to fills 2 × index and 2 × index + 1, e.g. index 1 with dataSetSize 3 keeps
     * fills 2 and 3 at full strength and dims the rest.
     */
    fun highlightStackedBar(accentColor: Int, index: Int, dataSetSize: Int) {
        val _accentColor = BarFillFactory(
            context,
            accentColor
        )
        val _redColor = BarFillFactory(
            context,
            ColorRes.adc_accent_red
        )
        val accentColorFill = _accentColor.createFill()
        val redColorFill = _redColor.createFill()
        // dimmed fills for the bars that are not selected
        val accentColorLighter = _accentColor.createFill(26)
        val redColorLighter = _redColor.createFill(26)

        val newColors = List(dataSetSize) { dataIndex ->
            if (dataIndex == index) {
                listOf(accentColorFill, redColorFill)
            } else {
                listOf(accentColorLighter, redColorLighter)
            }
        }.flatten()

        (barChart.getData() as com.github.mikephil.charting.data.BarData).getDataSets().getOrNull(0)?.let { existingDataSet ->
            existingDataSet.getFills()?.let {
                it.clear()
                it.addAll(newColors)
            }
        }
    }

    companion object {
        /**
         * Passed to setExtraBottomOffset in init to add room below the x-axis labels.
         */
        private const val BOTTOM_OFFSET = 8
    }
}
