package itemtouch

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper as n

/**
 * Item touch callback for supporting swipe to dismiss and drag to re-order lists.
 * @param adapter to be invoked for callbacks on swiping and dropping of items.
 */
@StabilityInferred(parameters = 0)
class SwipeDragCallback(private val adapter: ItemTouchAdapter) : n.e() {

    /**
     * The result of onItemMove is dropped, so true is returned even when the adapter reports that
     * nothing moved.
     */
    override fun z(recyclerView: RecyclerView, source: RecyclerView.f0, target: RecyclerView.f0): Boolean {
        adapter.onItemMove(source.absoluteAdapterPosition, target.absoluteAdapterPosition)
        return true // Returns true to indicate the item has been moved
    }

    override fun C(viewHolder: RecyclerView.f0, direction: Int) {
        adapter.onItemSwiped(viewHolder.absoluteAdapterPosition)
    }

    override fun l(recyclerView: RecyclerView, viewHolder: RecyclerView.f0): Int {
        // 15: up, down, left and right
        return n.e.u(15, 0)
    }


    /**
     * The order is super first, then the view holder's onDragFinished, then the adapter's
     * onDragCompleted.
     */
    override fun c(recyclerView: RecyclerView, viewHolder: RecyclerView.f0) {
        super.c(recyclerView, viewHolder)
        (viewHolder as? DraggableViewHolder)?.onDragFinished()
        adapter.onDragCompleted()
    }

    /**
     * onDragStarted runs before super, for any non-zero action state. A null view holder is
     * skipped, because the as? cast yields null.
     */
    override fun B(viewHolder: RecyclerView.f0?, actionState: Int) {
        // 0 is the idle action state
        if (actionState != 0) {
            (viewHolder as? DraggableViewHolder)?.onDragStarted()
        }
        super.B(viewHolder, actionState)
    }

    override fun s(): Boolean {
        return true
    }

    override fun r(): Boolean {
        return true
    }
}
