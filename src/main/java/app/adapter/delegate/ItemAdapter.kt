/*
 * Shows each ListItem as a title row: createViewHolder inflates TitleItemBinding into a
 * TitleViewHolder, and bind hands the model to that holder.
 */
package app.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listmodel.ListItem
import app.ui.binding3.TitleItemBinding
import app.ui.viewholder.TitleViewHolder

class ItemAdapter :
    DraggableAdapterDelegate<ListItem, TitleViewHolder>(ListItem::class.java) {
    override fun bind(model: ListItem, viewHolder: TitleViewHolder) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = TitleItemBinding.inflate(inflater, parent, false)
        return TitleViewHolder(binding)
    }

    override fun isHeader(item: ListItem): Boolean {
        return item.isHeader
    }

    /**
     * Rows match by id alone, so an item whose other fields change is still the same row;
     * areContentsTheSame then compares whole models with ==.
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Empty, so removing an item triggers no work in this delegate.
     */
    override fun onItemRemoved(item: ListItem) {
    }

    /**
     * Always false here and in isDropTarget, so no row of this delegate can be dragged or dropped
     * on.
     */
    override fun isDraggable(item: ListItem): Boolean {
        return false
    }

    override fun isDropTarget(item: ListItem): Boolean {
        return false
    }
}
