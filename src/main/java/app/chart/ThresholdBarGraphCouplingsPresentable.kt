/*
 * Threshold bar graph that holds its data points with a threshold Int and a function that formats
 * that threshold as text, plus accent color, title, round-up value and description.
 */
package app.chart

data class ThresholdBarGraphCouplingsPresentable(
    val threshold: Int,
    override val dataPoints: List<ThresholdBarChartDataPointPresentable>,
    val accentColor: Int,
    val title: String,
    val thresholdValueFormatter: (Int) -> String,
    val roundUpToValue: Int,
    val chartContentDescription: String,
): BarGraph(dataPoints)
