package app.water.chart

/**
 * The y axis of a water usage chart: its maximum, from the usage data's maximum y value. The
 * server sends -1 when it gives none, and a maximum of 0 or less leaves the chart's own axis.
 */
data class YAxisOptions(private val maxYAxisValue: Int) {
    val axisMaximum: Float = maxYAxisValue.toFloat()
}
