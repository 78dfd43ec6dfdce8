/*
 * Holds a menu row built from the dual-card binding and reshapes its card so the two top corners
 * share one radius and the two bottom corners share another.
 */
package app.menu2

import app.ui.binding2.MenuItemDualCardBinding as CardBinding

class CardViewHolder(
    private val binding: CardBinding
) : SecondaryMenuItemViewHolder(binding.root), RoundedCornerView {

    override fun setCornerRadii(radiusTop: Float, radiusBottom: Float) {
        val cardView = binding.card
        // The card's current shape is copied and only the four corner sizes are replaced, so its
        // other shape settings are kept.
        val newShape = cardView.shapeAppearanceModel
            .toBuilder()
            .setTopLeftCornerSize(radiusTop)
            .setTopRightCornerSize(radiusTop)
            .setBottomRightCornerSize(radiusBottom)
            .setBottomLeftCornerSize(radiusBottom)
            .build()
        cardView.shapeAppearanceModel = newShape
    }
}
