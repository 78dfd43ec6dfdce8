/*
 * Gives item identity for the three SectionItem kinds: action and text cards match by id, custom
 * items by view type, and items of different kinds never match. Subclasses supply content
 * equality.
 */
package app.section.recycler

import androidx.recyclerview.widget.DiffUtil
import com.lorvirio.alarmmobile.android.feature.common.view.sectionalrecycler.sectionitem.SectionItem

/**
 * Convenience DiffUtil.ItemCallback for implementing more specialized callbacks
 */
abstract class SectionItemCallback : DiffUtil.ItemCallback<SectionItem>() {

    override fun areItemsTheSame(oldItem: SectionItem, newItem: SectionItem): Boolean {
        return when {
            oldItem is SectionItem.CardActionItem && newItem is SectionItem.CardActionItem -> oldItem.id == newItem.id
            oldItem is SectionItem.CardTextItem && newItem is SectionItem.CardTextItem -> oldItem.id == newItem.id
            // Custom items are compared by view type only, so any two custom items with the same
            // view type count as the same item.
            oldItem is SectionItem.Custom && newItem is SectionItem.Custom -> oldItem.viewType == newItem.viewType
            else -> false
        }
    }

    abstract override fun areContentsTheSame(oldItem: SectionItem, newItem: SectionItem): Boolean

}
