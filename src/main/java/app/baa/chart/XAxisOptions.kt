package app.baa.chart

import com.github.mikephil.charting.formatter.ValueFormatter as ChartLabelFormatter

/**
 * Represents x axis properties for a bar chart.
 *
 * @property numberOfVisibleBars Number of bars visible at the x axis.
 * @property labelFormatter    Formatter for x axis labels.
 */
data class XAxisOptions(val numberOfVisibleBars: Int, val labelFormatter: ChartLabelFormatter)
