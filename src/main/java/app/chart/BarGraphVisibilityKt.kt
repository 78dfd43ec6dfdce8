/*
 * Maps a bar graph to its visibility: comparison graphs get ten bars, threshold graphs twelve, and
 * any other kind yields null for callers to handle.
 */
package app.chart

internal fun visibility(barGraph: BarGraph): BarGraphVisibility? {
    return when(barGraph) {
        is ComparisonBarGraphCouplingsPresentable -> TenBarsVisibility
        is ThresholdBarGraphCouplingsPresentable -> TwelveBarsVisibility
        else -> null
    }
}
