/*
 * Turns AddRemoveItem models into rows held by MovableItemViewHolder. The add/remove callback and
 * the two action description resources go to the holder when it is created, and the drag-handle
 * listener is set each time a row is bound. Every item can be dragged and dropped onto, and a row
 * is marked as a header only while it is selected. Attaching a row shows its drag state and
 * detaching it hides that state.
 */
package app.ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.DraggableAdapterDelegate
import app.adapter.model.AddRemoveItem
import app.scenes.ui.MovableItemViewHolder
import app.ui.binding2.MovableListItemBinding

class AddRemoveItemDelegate(
    private val addItemActionDescriptionRes: Int,
    private val removeItemActionDescriptionRes: Int,
    private val addRemoveItemCallback: (AddRemoveItem<*>) -> Unit,
    private val touchHelperCallback: (MovableItemViewHolder) -> Unit,
) : DraggableAdapterDelegate<AddRemoveItem<*>, MovableItemViewHolder>(AddRemoveItem::class.java) {

    override fun areContentsTheSame(
        oldItem: AddRemoveItem<*>,
        newItem: AddRemoveItem<*>,
    ): Boolean {
        // Only isSelected is compared, so any other change on an item that areItemsTheSame matches
        // does not count as a content change.
        return oldItem.isSelected == newItem.isSelected
    }

    override fun areItemsTheSame(
        oldItem: AddRemoveItem<*>,
        newItem: AddRemoveItem<*>,
    ): Boolean {
        // Identity needs both id and info to match, so two items with the same id but different
        // info count as different items.
        return oldItem.id == newItem.id && oldItem.info == newItem.info
    }

    override fun bindViewHolder(
        model: AddRemoveItem<*>,
        viewHolder: MovableItemViewHolder,
    ) {
        viewHolder.bind(model)
        // The listener is reset on every bind because holders are reused, and it passes this
        // holder so touchHelperCallback knows which row's handle was touched.
        viewHolder.setDragHandleListener { touchHelperCallback.invoke(viewHolder) }
    }

    override fun isDropTarget(item: AddRemoveItem<*>): Boolean {
        return true
    }

    override fun isDraggable(item: AddRemoveItem<*>): Boolean {
        return true
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MovableItemViewHolder(
            MovableListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            addRemoveItemCallback,
            addItemActionDescriptionRes,
            removeItemActionDescriptionRes,
        )
    }

    override fun isHeader(item: AddRemoveItem<*>): Boolean {
        return item.isSelected
    }

    override fun onItemRemoved(item: AddRemoveItem<*>) {
    }

    override fun onViewAttached(viewHolder: MovableItemViewHolder) {
        viewHolder.showDragState()
    }

    override fun onViewDetached(viewHolder: MovableItemViewHolder) {
        viewHolder.hideDragState()
    }
}
