/*
 * One threshold bar that has a nullable numeric value, a preformatted display string, its own
 * color, and content descriptions for both the value and the interval.
 */
package app.chart

data class ThresholdBarChartDataPointPresentable(
    override val timeFrameStart: Long,
    val data: Int?,
    val displayData: String,
    val timeInterval: String?,
    val color: Int,
    val dataContentDescription: String,
    val timeIntervalContentDescription: String,
): ChartDataPoint(timeFrameStart, data, timeInterval)
