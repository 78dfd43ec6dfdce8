/*
 * Connects RecyclerView's ItemTouchHelper to a DragSwipeListener so tiles can be reordered by
 * long-press drag. It remembers where a drag started and the last drop target. When the drag
 * returns to idle, it reports a single onItemDragged with both positions. A drag that never moved
 * is finished instead by clearView, which calls onItemClear. The two position fields are shared
 * across these callbacks and reset to -1 after each report.
 */
package dashboard.edit

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ui.adapters.DragSwipeListener

class ItemTouchCallback(private val adapter: DragSwipeListener) : ItemTouchHelper.Callback(){

    /**
     * -1 means no drag has started, or no move has happened yet.
     */
    private var fromPosition = -1
    private var toPosition = -1

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {

        // The listener can veto a drop target, judging only by the target's position.
        return adapter.canDragItem(target.bindingAdapterPosition)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Only the latest target is kept, so several intermediate moves still produce one
        // onItemDragged from the original start to the final position.
        toPosition = target.bindingAdapterPosition
        val result = adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return result
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Drag in all four directions is allowed only when canSwipeItem accepts the position.
        // Swipe flags are always 0, and a result of 0 makes the item immovable.
        return if(adapter.canSwipeItem(viewHolder.bindingAdapterPosition)) {
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        } else {
            0
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        //Unused, swiping is disabled
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        when(actionState) {
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                // Both positions are set only if onMove ran during this drag; otherwise nothing is
                // reported here.
                if(fromPosition != -1 && toPosition != -1) {
                    adapter.onItemDragged(fromPosition, toPosition)
                    toPosition = -1
                    fromPosition = -1
                }

            }
            ItemTouchHelper.ACTION_STATE_SWIPE -> {}// Unused swipe disabled
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                // Records where the drag began and lets the listener show the move icon on the
                // picked-up tile.
                fromPosition = viewHolder?.bindingAdapterPosition ?: 1
                viewHolder?.let { adapter.onItemSelected(it) }
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        // Runs only for an item that was picked up and released without any recorded target.
        // onItemClear restores its icon, and the start position is reset.
        if(fromPosition != -1 && toPosition == -1) {
            adapter.onItemClear(viewHolder)
            fromPosition = -1
        }
    }
}
