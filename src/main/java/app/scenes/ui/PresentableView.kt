/*
 * Contract for a view that fills itself from a presentable of type P, bounded by Measurable2.
 */
package app.scenes.ui

import app.ui.card.Measurable2

interface PresentableView<P : Measurable2> {

    fun bindPresentable(itemPresentable: P)
}
