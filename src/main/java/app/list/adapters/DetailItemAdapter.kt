/*
 * Adapts ItemModel entries for a list, using ListItemViewHolder over an inflated
 * SelectableItemBinding. Two entries count as one item when their id matches, and as unchanged
 * when they are equal. getChangePayload names the changed fields, and bindWithPayloads hands those
 * to the holder.
 */
package app.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.delegate.AdapterDelegate
import app.listitems.ListItemViewHolder
import app.ui.binding2.SelectableItemBinding
import ui.item.ItemField
import ui.item.ItemModel

class DetailItemAdapter : AdapterDelegate<ItemModel, ListItemViewHolder>(ItemModel::class.java) {

    override fun areContentsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bind(model: ItemModel, viewHolder: ListItemViewHolder) {
        viewHolder.bind(model)
    }

    override fun bindWithPayloads(model: ItemModel, viewHolder: ListItemViewHolder, payloads: List<Any>) {
        // Payloads come through as given, so the holder must handle the ItemField lists that
        // getChangePayload builds.
        viewHolder.bind(model, payloads)
    }

    override fun createViewHolder(parent: ViewGroup): ListItemViewHolder {
        val binding = SelectableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListItemViewHolder(binding)
    }

    // Collects the fields that changed so the holder can update only those parts
    override fun getChangePayload(oldItem: ItemModel, newItem: ItemModel): Any? {
        val payload = mutableListOf<ItemField>()

        // Selection and error state share one BORDER_UI entry, so a change to either or both adds
        // it only once.
        if (oldItem.isSelected != newItem.isSelected || oldItem.isError != newItem.isError) {
            payload.add(ItemField.BORDER_UI)
        }

        if (oldItem.name != newItem.name) {
            payload.add(ItemField.NAME)
        }

        if (oldItem.details != newItem.details) {
            payload.add(ItemField.DETAILS)
        }

        // A new icon or a new icon colour both add ICON; for example, a changed name plus a
        // changed iconColor gives [NAME, ICON].
        if (oldItem.icon != newItem.icon || oldItem.iconColor != newItem.iconColor) {
            payload.add(ItemField.ICON)
        }

        // Null means none of the checked fields differ, even when the two models are unequal
        // because another property changed.
        return if (payload.isEmpty()) {
            null
        } else {
            payload
        }
    }

}
