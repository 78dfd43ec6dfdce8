package app.menu2

import app.menu2.CardBinding

class CardViewHolder(
    private val binding: CardBinding
) : SecondaryMenuItemViewHolder(binding.root), RoundedCornerView {

    /**
     * Same shape update as FeatureMenuCardViewHolder, applied to the secondary item card.
     */
    override fun setCornerRadii(radiusTop: Float, radiusBottom: Float) {
        val cardView = binding.card
        val newShape = cardView.shapeAppearanceModel
            .v()
            .E(radiusTop)
            .I(radiusTop)
            .v(radiusBottom)
            .z(radiusBottom)
            .m()
        cardView.shapeAppearanceModel = newShape
    }
}
