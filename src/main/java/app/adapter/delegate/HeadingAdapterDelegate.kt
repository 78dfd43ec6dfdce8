/*
 * Supplies heading rows for a draggable list. It inflates the heading binding into a
 * HeadingViewHolder and binds the model to it. Headings count as the same item when their ids
 * match and as unchanged content when equals holds.
 */
package app.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.databinding.HeadingItemBinding
import app.ui.viewholder.HeadingViewHolder
import app.ui.listmodel.HeadingItemModel as HeadingItem

class HeadingAdapterDelegate :
    DraggableAdapterDelegate<HeadingItem, HeadingViewHolder>(HeadingItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = HeadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeadingViewHolder(binding)
    }

    override fun areContentsTheSame(oldItem: HeadingItem, newItem: HeadingItem): Boolean =
        oldItem.equals(newItem)

    override fun areItemsTheSame(oldItem: HeadingItem, newItem: HeadingItem): Boolean =
        oldItem.id == newItem.id

    /**
     * Overrides bind rather than bindViewHolder, handing the model straight to the holder's own
     * bind.
     */
    override fun bind(model: HeadingItem, viewHolder: HeadingViewHolder) = viewHolder.bind(model)

    /**
     * A heading counts as a header only while its isSelected flag is true.
     */
    override fun isHeader(item: HeadingItem): Boolean = item.isSelected

    /**
     * Headings can never be dragged and never accept drops.
     */
    override fun isDraggable(item: HeadingItem): Boolean = false

    override fun isDropTarget(item: HeadingItem): Boolean = false

    override fun onItemRemoved(item: HeadingItem) = Unit

}
