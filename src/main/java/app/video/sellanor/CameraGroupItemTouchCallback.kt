/*
 * Drives drag-to-reorder for camera group rows and reports to a DragSwipeListener: each onMove
 * forwards one step, and when the drag ends a single onItemDragged call carries the overall start
 * and end positions. A drag that never moved gets onItemClear from clearView instead. The two
 * position fields are shared by onSelectedChanged, onMove and clearView and hold NO_POSITION
 * between drags.
 */
package app.video.sellanor

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ui.adapters.DragSwipeListener

class CameraGroupItemTouchCallback(private val touchHelperAdapter: DragSwipeListener
) : ItemTouchHelper.Callback() {
    private var dragStartPosition: Int = RecyclerView.NO_POSITION
    private var dragEndPosition: Int = RecyclerView.NO_POSITION

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)

        when (actionState) {
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                // Example: a row dragged from 2 to 5 leaves start 2 and end 5, so onItemDragged(2,
                // 5) fires; dragging it back to 2 leaves equal positions and no call.
                if (dragStartPosition != RecyclerView.NO_POSITION &&
                        dragEndPosition != RecyclerView.NO_POSITION &&
                        dragStartPosition != dragEndPosition) {
                    touchHelperAdapter.onItemDragged(dragStartPosition, dragEndPosition)
                }

                // Reset drag variables after drag completes. A drag without a move keeps its start
                // position for clearView, which resets it.
                if (dragEndPosition != RecyclerView.NO_POSITION) {
                    dragStartPosition = RecyclerView.NO_POSITION
                }
                dragEndPosition = RecyclerView.NO_POSITION
            }

            ItemTouchHelper.ACTION_STATE_DRAG -> {
                // The adapter position is recorded, the same kind onMove reports, so start and end
                // compare directly.
                dragStartPosition = viewHolder?.bindingAdapterPosition
                        ?: RecyclerView.NO_POSITION

                viewHolder?.let { touchHelperAdapter.onItemSelected(it) }
            }
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // ignore
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        // This isn't used in the scenario where the drag is successful
        if (dragStartPosition != RecyclerView.NO_POSITION && dragEndPosition == RecyclerView.NO_POSITION) {
            touchHelperAdapter.onItemClear(viewHolder)

            // Reset start position
            dragStartPosition = RecyclerView.NO_POSITION
        }
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {

        return if (touchHelperAdapter.canSwipeItem(viewHolder.bindingAdapterPosition)) {
            // Swipe flags are 0, so onSwiped is never reached; rows the listener refuses get no
            // movement at all.
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            makeMovementFlags(dragFlags, 0)
        } else {
            0
        }
    }

    /**
     * With long-press drag off, a drag starts only when ItemTouchHelper.startDrag is called
     * elsewhere.
     */
    override fun isLongPressDragEnabled() = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val source = viewHolder.bindingAdapterPosition
        // Overwritten on every step, so when the drag ends it holds the last target row.
        dragEndPosition = target.bindingAdapterPosition

        touchHelperAdapter.onItemMove(source, dragEndPosition)
        return true
    }
}
