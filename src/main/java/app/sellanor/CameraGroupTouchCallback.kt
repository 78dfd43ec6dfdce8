/*
 * ItemTouchHelper callback that lets camera-group rows be dragged in all four directions while
 * swiping is turned off. Each touch event is passed to the DragSwipeListener. A drag start reports
 * the selected holder, every move reports its from and to positions, and the end of a gesture
 * clears the holder. The list itself is reordered only by the listener.
 */
package app.sellanor

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ui.adapters.DragSwipeListener

@StabilityInferred(parameters = 0)
class CameraGroupTouchCallback(private val touchHelperAdapter: DragSwipeListener) :
    ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
        0
    ) {
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)

        // Only drag selection is forwarded; the idle state, when the holder is null, is ignored.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.let { touchHelperAdapter.onItemSelected(it) }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The parent's clearView runs first and resets the view, then the listener clears its own
        // state for the holder.
        super.clearView(recyclerView, viewHolder)
        touchHelperAdapter.onItemClear(viewHolder)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Positions are taken from the holders' binding adapter, so with adapter 0 dragged onto 3
        // the listener gets onItemMove(0, 3). Returning true accepts every move.
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        touchHelperAdapter.onItemMove(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
