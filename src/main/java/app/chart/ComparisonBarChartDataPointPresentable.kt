/*
 * One comparison bar that sets a nullable current value beside a nullable historical value, with a
 * title for the historical series and a content description for the interval.
 */
package app.chart

data class ComparisonBarChartDataPointPresentable(
    override val timeFrameStart: Long,
    val data: Int?,
    val historicalData: Int?,
    val historicalDataTitle: String,
    val timeInterval: String?,
    val timeIntervalContentDescription: String,
): ChartDataPoint(timeFrameStart, data, timeInterval)
