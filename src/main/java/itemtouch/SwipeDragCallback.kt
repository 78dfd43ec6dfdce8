package itemtouch

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper

/**
 * Item touch callback for supporting swipe to dismiss and drag to re-order lists.
 * @param adapter to be invoked for callbacks on swiping and dropping of items.
 */
@StabilityInferred(parameters = 0)
class SwipeDragCallback(private val adapter: ItemTouchAdapter) : ItemTouchHelper.Callback() {

    /**
     * The result of onItemMove is dropped, so true is returned even when the adapter reports that
     * nothing moved.
     */
    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.onItemMove(source.absoluteAdapterPosition, target.absoluteAdapterPosition)
        return true // Returns true to indicate the item has been moved
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemSwiped(viewHolder.absoluteAdapterPosition)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // 15: up, down, left and right
        return ItemTouchHelper.Callback.makeMovementFlags(15, 0)
    }


    /**
     * The order is super first, then the view holder's onDragFinished, then the adapter's
     * onDragCompleted.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? DraggableViewHolder)?.onDragFinished()
        adapter.onDragCompleted()
    }

    /**
     * onDragStarted runs before super, for any non-zero action state. A null view holder is
     * skipped, because the as? cast yields null.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // 0 is the idle action state
        if (actionState != 0) {
            (viewHolder as? DraggableViewHolder)?.onDragStarted()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }
}
