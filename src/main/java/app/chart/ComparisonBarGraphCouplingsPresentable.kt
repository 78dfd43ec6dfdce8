/*
 * Comparison bar graph that holds its data points plus an accent color, a title, a round-up value
 * and a chart content description.
 */
package app.chart

data class ComparisonBarGraphCouplingsPresentable(
    override val dataPoints: List<ComparisonBarChartDataPointPresentable>,
    val accentColor: Int,
    val title: String,
    val roundUpToValue: Int,
    val chartContentDescription: String,
): BarGraph(dataPoints)
