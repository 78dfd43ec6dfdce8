/*
 * Holds one card row: a required left item and an optional right item.
 */
package app.ambient.card

import app.ambient6.AmbientCardItem

data class AmbientCardPresentable(
    val leftItem: AmbientCardItem,
    val rightItem: AmbientCardItem?
)
