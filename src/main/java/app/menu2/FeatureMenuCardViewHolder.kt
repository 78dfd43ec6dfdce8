/*
 * Holds a card-style feature menu row and reshapes its card so the top corners share one radius
 * and the bottom corners another, keeping the card's other shape settings.
 */
package app.menu2

class FeatureMenuCardViewHolder(
    private val binding: MenuItemCardViewBindingAdapter
) : MenuItemViewHolder(binding.root), RoundedCornerView {

    override fun setCornerRadii(radiusTop: Float, radiusBottom: Float) {
        val cardView = binding.cardView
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
