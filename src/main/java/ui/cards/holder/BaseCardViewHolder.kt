/*
 * Gives the cards of a section rounded outer corners so the section reads as one block. Only the
 * first item gets rounded top corners and only the last gets rounded bottom corners. Subclasses
 * pass the card view to shape, and a null card view makes updateCorners do nothing.
 */
package ui.cards.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import app.resources2.DimenRes
import app.wifi.provision.WifiNetworkSectionItem

abstract class BaseCardViewHolder<T : WifiNetworkSectionItem>(
    itemView: View,
    private val cardView: MaterialCardView?
) :
    RecyclerView.ViewHolder(itemView) {

    private fun applyCornerRadii(cardView: MaterialCardView, isFirstItem: Boolean, isLastItem: Boolean) {
        val cornerRadius = this.itemView.resources.getDimension(DimenRes.wifi_provision_select_wifi_network_card_corner_radius)
        setCornerRadii(
            cardView = cardView,
            topCorners = if (isFirstItem) cornerRadius else 0f,
            bottomCorners = if (isLastItem) cornerRadius else 0f
        )
    }

    private fun setCornerRadii(cardView: MaterialCardView, topCorners: Float, bottomCorners: Float) {
        // The builder starts from the card's current shape, so all other shape settings are kept
        // and only the four corner sizes change.
        val shape = cardView.shapeAppearanceModel
            .toBuilder()
            .setTopLeftCornerSize(topCorners)
            .setTopRightCornerSize(topCorners)
            .setBottomRightCornerSize(bottomCorners)
            .setBottomLeftCornerSize(bottomCorners)
            .build()

        cardView.shapeAppearanceModel = shape
    }

    open fun updateCorners(itemPositionInSection: Int, sectionSize: Int) {
        cardView?.let {
            val isFirstItem = itemPositionInSection == 0
            // For example, with sectionSize 1, position 0 is both first and last, so all four
            // corners are rounded. With sectionSize 3, position 1 gets square corners.
            val isLastItem = itemPositionInSection == sectionSize - 1

            applyCornerRadii(it, isFirstItem, isLastItem)
        }
    }
}
