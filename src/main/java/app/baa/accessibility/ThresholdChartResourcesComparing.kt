/*
 * Groups the three string ids a threshold mapper chooses between once it has compared a value with
 * its threshold.
 */
package app.baa.accessibility

internal data class ThresholdChartResourcesComparing(
    val at: Int,
    val below: Int,
    val above: Int
)
