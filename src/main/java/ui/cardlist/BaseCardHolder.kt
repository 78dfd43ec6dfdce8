package ui.cardlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DimenRes
import com.google.android.material.card.MaterialCardView
import commonres.CommonDimenRes
import com.lorvirio.alarmmobile.android.feature.common.view.sectionalrecycler.sectionitem.SectionItem

/**
 * Base ViewHolder for all card types.
 * Handles common positioning logic for stacked appearance.
 *
 * @param itemView The item's root view
 * @param cardView The card view (null for items that aren't cards)
 */
abstract class BaseCardHolder<in T : SectionItem>(
    itemView: View,
    private val cardView: MaterialCardView?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Resolved on every bind rather than cached, as a float pixel value.
     */
    init {
        // Don't add extra padding to keep content clear of the rounded corners.
        cardView?.setPreventCornerOverlap(false)
    }

    /**
     * Apply round corners only to the card's outer edges for stacked appearance.
     *
     * @param isFirst Whether this is the first item in the section
     * @param isLast Whether this is the last item in the section
     */
    private fun applyCornerRadius(
        card: MaterialCardView,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        val cornerRadius = itemView.resources.getDimension(
            DimenRes.video_settings_card_corner_radius
        )

        // First item: round top corners, square bottom
        // Last item: square top (if not first), round bottom
        // Middle item: square corners
        // Single item: all round corners
        val topRadius = if (isFirst) cornerRadius else 0f
        // A single-item section has isFirst and isLast both true, so all four corners round; a
        // middle item gets 0f top and bottom.
        val bottomRadius = if (isLast) cornerRadius else 0f

        // This runs on every bind, so a recycled card always gets the radii for its current
        // position.
        applyShape(card, topRadius, bottomRadius)
    }

    /**
     * Apply small top and bottom content padding to the first and last cards.
     *
     * @param isFirst Whether this is the first item in the section
     * @param isLast Whether this is the last item in the section
     */
    private fun applyContentPadding(card: MaterialCardView, isFirst: Boolean, isLast: Boolean) {
        // Non-edge cards get 0 rather than keeping old values, which resets padding left over from
        // a recycled card's earlier position.
        val smallPadding = itemView.resources.getDimensionPixelSize(CommonDimenRes.margin_small)
        val paddingTop = if (isFirst) smallPadding else 0
        val paddingBottom = if (isLast) smallPadding else 0

        // Left and right padding keep the card's current values; only top and bottom follow
        // position.
        card.setContentPadding(
            card.contentPaddingLeft,
            paddingTop,
            card.contentPaddingRight,
            paddingBottom
        )
    }

    private fun applyShape(card: MaterialCardView, topRadius: Float, bottomRadius: Float) {
        val shape = card.shapeAppearanceModel
            .toBuilder()
            // Top corners
            .setTopLeftCornerSize(topRadius)
            .setTopRightCornerSize(topRadius)
            // Bottom corners
            .setBottomRightCornerSize(bottomRadius)
            .setBottomLeftCornerSize(bottomRadius)
            .build()

        card.shapeAppearanceModel = shape
    }

    /**
     * Applies corner radius and content padding based on position.
     *
     * @param itemPositionInSection Position within the section
     * @param sectionSize Total items in section
     */
    fun bindPosition(
        itemPositionInSection: Int,
        sectionSize: Int
    ) {
        // Only apply styling for card items (those with a card view)
        cardView?.let { card ->
            val isFirst = itemPositionInSection == 0
            // With sectionSize 0, sectionSize - 1 is -1, so no position counts as last. A
            // sectionSize of 1 makes position 0 both first and last.
            val isLast = itemPositionInSection == sectionSize - 1

            applyCornerRadius(card, isFirst, isLast)
            // Only apply content padding for cards with regular content
            if (usesContentPadding()) {
                // When usesContentPadding() is false, the card's existing padding is left as it
                // is.
                applyContentPadding(card, isFirst, isLast)
            }
        }
    }

    /**
     * Override to return false if this card type shouldn't get content padding.
     */
    protected open fun usesContentPadding(): Boolean = true
}
