/*
 * Sealed base for bar graphs, each exposing a list of ChartDataPoint subclasses through
 * dataPoints.
 */
package app.chart

sealed class BarGraph(
    open val dataPoints: List<ChartDataPoint>,
)
