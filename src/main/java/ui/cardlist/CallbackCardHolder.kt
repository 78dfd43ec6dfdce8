package ui.cardlist

import android.view.View
import com.google.android.material.card.MaterialCardView
import com.lorvirio.alarmmobile.android.feature.common.view.sectionalrecycler.sectionitem.SectionItem

/**
 * ViewHolder whose content is bound by the item's own callback.
 */
class CallbackCardHolder(
    view: View
) : BaseCardHolder<SectionItem.Custom>(
    itemView = view,
    cardView = view as? MaterialCardView
) {
    /**
     * Callback cards don't get content padding.
     */
    override fun usesContentPadding(): Boolean = false

    /**
     * If the root is not a MaterialCardView, cardView is null and bindPosition changes nothing.
     */
    fun bindItem(item: SectionItem.Custom) {
        // The callback receives the whole item view on every bind.
        item.bindView.invoke(itemView)
    }
}
