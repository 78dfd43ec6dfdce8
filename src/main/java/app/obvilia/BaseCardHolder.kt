/*
 * Makes consecutive items of one section look like a single card: only the section's first item
 * gets rounded top corners and top content padding, and only the last gets the bottom ones.
 * Subclasses pass the card view, or null to skip all shaping, and can turn off the padding step by
 * overriding shouldApplyPadding. bindPosition has to run on every bind with the item's index and
 * its section size, because a recycled holder keeps the shape from its previous position.
 */
package app.obvilia

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler2.SettingsItem
import app.resources2.DimenRes
import com.google.android.material.card.MaterialCardView

sealed class BaseCardHolder<T : SettingsItem>(
    itemView: View,
    private val cardView: MaterialCardView? = null
) : RecyclerView.ViewHolder(itemView) {

    init {
        // Set once at construction; later binds change only corner sizes and padding.
        cardView?.preventCornerOverlap = false
    }

    fun bindPosition(itemPositionInSection: Int, sectionSize: Int) {
        val card = cardView ?: return
        val isFirstItem = itemPositionInSection == 0
        // Example: with sectionSize 1 and position 0 the item is both first and last, so all four
        // corners round; with sectionSize 3 and position 1 it stays square with no vertical
        // padding.
        val isLastItem = itemPositionInSection == sectionSize - 1
        applyCornerRadius(card, isFirstItem, isLastItem)
        if (shouldApplyPadding()) {
            applyCardPadding(card, isFirstItem, isLastItem)
        }
    }

    // Only the first and last card of a section get rounded corners.
    private fun applyCornerRadius(
        card: MaterialCardView,
        isFirstItem: Boolean,
        isLastItem: Boolean
    ) {
        val cornerRadius = itemView.resources.getDimension(DimenRes.video_settings_card_corner_radius)
        setCornerShape(
            card,
            topCornerRadius = if (isFirstItem) cornerRadius else 0f,
            bottomCornerRadius = if (isLastItem) cornerRadius else 0f,
        )
    }

    private fun applyCardPadding(card: MaterialCardView, isFirstItem: Boolean, isLastItem: Boolean) {
        // Read from a different DimenRes class than the corner radius; both dimensions are fetched
        // again on each bind.
        val padding = itemView.resources.getDimensionPixelSize(app.res.DimenRes.margin_small)
        val paddingTop = if (isFirstItem) padding else 0
        val paddingBottom = if (isLastItem) padding else 0
        // Left and right padding are kept as they are, and only top and bottom change.
        card.setContentPadding(
            card.contentPaddingLeft, paddingTop,
            card.contentPaddingRight, paddingBottom
        )
    }

    protected open fun shouldApplyPadding(): Boolean = true

    private fun setCornerShape(
        card: MaterialCardView,
        topCornerRadius: Float,
        bottomCornerRadius: Float
    ) {
        // Starts from the card's current shape, so other shape settings stay and only the four
        // corner sizes are overwritten.
        val shapeAppearanceModel = card.shapeAppearanceModel.toBuilder()
            .setTopLeftCornerSize(topCornerRadius).setTopRightCornerSize(topCornerRadius)
            .setBottomLeftCornerSize(bottomCornerRadius).setBottomRightCornerSize(bottomCornerRadius)
            .build()
        card.shapeAppearanceModel = shapeAppearanceModel
    }

}
