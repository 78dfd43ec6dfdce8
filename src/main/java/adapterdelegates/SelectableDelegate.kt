/*
 * Wraps another delegate so SelectableItem<T> rows reuse its view holders, diffing and binding for
 * the inner item. It adds the selected flag on top. The holder must also be an ItemActionListener
 * so selection state and a dismiss callback can be set on it.
 */
package adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import selection.SelectableItem
import app.adapter.delegate.AdapterDelegate
import app.sheet.viewholder.ItemActionListener

/**
 * Generic delegate that supports selected state
 * @param adapterDelegate delegate that will handle actual item logic
 * @param onItemSelected listener that will be called when selection changes
 */
class SelectableDelegate<T : Any, VH>(
    private val adapterDelegate: AdapterDelegate<T, in VH>,
    private val onItemSelected: (position: Int) -> Unit
) :
    AdapterDelegate<SelectableItem<T>, VH>(SelectableItem::class.java as Class<SelectableItem<T>>) where VH : RecyclerView.ViewHolder, VH : ItemActionListener {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return adapterDelegate.createViewHolder(parent)
    }

    override fun areContentsTheSame(oldItem: SelectableItem<T>, newItem: SelectableItem<T>): Boolean {
        // A toggled selected flag alone makes the contents differ, forcing a rebind even when the
        // wrapped item is unchanged.
        return oldItem.selected == newItem.selected &&
                adapterDelegate.areContentsTheSame(oldItem.item, newItem.item)
    }

    override fun areItemsTheSame(oldItem: SelectableItem<T>, newItem: SelectableItem<T>): Boolean {
        // Identity ignores selection, so selecting a row updates it in place rather than moving
        // it.
        return adapterDelegate.areItemsTheSame(oldItem.item, newItem.item)
    }

    override fun bind(model: SelectableItem<T>, viewHolder: VH) {
        // The inner delegate binds first, then selection and the dismiss listener are applied on
        // top of whatever it set.
        adapterDelegate.bind(model.item, viewHolder)
        viewHolder.setSelected(model.selected)
        viewHolder.setOnDismissListener {
            val position = viewHolder.bindingAdapterPosition
            // The position is read when the listener fires, not at bind time. NO_POSITION, for
            // example while the holder is being removed, skips the callback.
            if (position == RecyclerView.NO_POSITION) return@setOnDismissListener
            onItemSelected(position)
        }
    }
}
