/*
 * Pairs an optional card group with an optional info message type for one page.
 */
package app.chart

data class BaaFeaturePagePresentable(
    val cardGroup: CardGroup?,
    val infoMessageType: InfoMessageType?,
)
