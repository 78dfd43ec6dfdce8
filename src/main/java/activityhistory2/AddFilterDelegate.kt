/*
 * Adapter delegate that shows the add-quick-filter row in a draggable list. It inflates the row,
 * passes onAddClickListener in as the holder's edit-button callback and keeps the row fixed in
 * place.
 */
package activityhistory2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.viewholder.AddItemViewHolder as AddQuickFilterViewHolder
import app.adapter.delegate.DraggableAdapterDelegate
import items.AddItemModel as AddQuickFilterItem
import app.ui.binding2.AddQuickFilterBinding

class AddFilterDelegate(private val onAddClickListener: () -> Unit) :
  DraggableAdapterDelegate<AddQuickFilterItem, AddQuickFilterViewHolder>(AddQuickFilterItem::class.java) {

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val binding = AddQuickFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return AddQuickFilterViewHolder(
      binding = binding,
      onEditButtonClicked = onAddClickListener
    )
  }

  /**
   * Rows count as unchanged only when the items are equal as a whole.
   */
  override fun areContentsTheSame(
    oldItem: AddQuickFilterItem,
    newItem: AddQuickFilterItem
  ) = oldItem == newItem

  /**
   * Rows count as the same item when their ids match.
   */
  override fun areItemsTheSame(
    oldItem: AddQuickFilterItem,
    newItem: AddQuickFilterItem
  ) = oldItem.id == newItem.id

  override fun bind(model: AddQuickFilterItem, viewHolder: AddQuickFilterViewHolder) {
    viewHolder.bind(model)
  }

  /**
   * The row can't be dragged or dropped onto, and removing it does nothing. Whether it counts as a
   * header comes from the item's own header field.
   */
  override fun isDraggable(item: AddQuickFilterItem) = false

  override fun isDropTarget(item: AddQuickFilterItem) = false

  override fun isHeader(item: AddQuickFilterItem) = item.header

  override fun onItemRemoved(item: AddQuickFilterItem) {}
}
