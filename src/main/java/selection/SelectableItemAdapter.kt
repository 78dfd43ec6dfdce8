/*
 * Wraps another adapter delegate so a single-selection sheet can reuse that delegate's rows.
 * Drawing, view creation and diffing go to the wrapped delegate, and this class adds the selection
 * mark and a tap callback that reports each row's index.
 */
package selection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.sheet.viewholder.ItemActionListener

/**
 * Draws a [SelectableItem] with the item's own [delegate], marks the row selected or not, and
 * reports a tap on the row with the item's index.
 */
class SelectableItemAdapter<T, VH>(
    private val delegate: AdapterDelegate<T, VH>,
    private val onItemSelected: (Int) -> Unit
) : AdapterDelegate<SelectableItem<T>, VH>(
    @Suppress("UNCHECKED_CAST") (SelectableItem::class.java as Class<out SelectableItem<T>>)
) where VH : RecyclerView.ViewHolder, VH : ItemActionListener {

    override fun bind(model: SelectableItem<T>, viewHolder: VH) {
        delegate.bind(model.item, viewHolder)
        viewHolder.setSelected(model.selected)
        // A tap reports model.index, which is -1 when the SelectableItem was built without an
        // index.
        viewHolder.itemView.setOnClickListener { onItemSelected(model.index) }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = delegate.createViewHolder(parent)

    /**
     * Rows match only when both the index and the wrapped item match; a null wrapped item throws
     * at the !! before the delegate sees it.
     */
    override fun areItemsTheSame(oldItem: SelectableItem<T>, newItem: SelectableItem<T>): Boolean =
        oldItem.index == newItem.index && delegate.areItemsTheSame(oldItem.item!!, newItem.item!!)

    override fun areContentsTheSame(oldItem: SelectableItem<T>, newItem: SelectableItem<T>): Boolean =
        oldItem.selected == newItem.selected && delegate.areContentsTheSame(oldItem.item!!, newItem.item!!)
}
