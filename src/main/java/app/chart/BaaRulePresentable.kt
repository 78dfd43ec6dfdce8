/*
 * Bundles one rule's chart, texts, optional legend, optional update time and camera id for
 * display.
 */
package app.chart

data class BaaRulePresentable(
    val insightDetail: String,
    val ruleName: String,
    val chart: Chart2,
    val legend: BaaLegendPresentable?,
    val updatedAt: String?,
    val cameraId: Int,
)
