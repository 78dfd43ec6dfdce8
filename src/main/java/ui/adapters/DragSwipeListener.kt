/*
 * Callbacks that a drag-and-swipe helper calls on a list for moves, selection, clearing and
 * per-position permissions; only onItemDetached and onItemAttached have no-op defaults.
 */
package ui.adapters

import androidx.recyclerview.widget.RecyclerView

interface DragSwipeListener {

    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    fun onItemSelected(viewHolder: RecyclerView.ViewHolder?)
    fun onItemClear(viewHolder: RecyclerView.ViewHolder?)
    fun onItemDragged(dragFromPosition: Int, dragToPosition: Int)
    fun isItemSwipeEnabled(viewHolder: RecyclerView.ViewHolder?): Boolean
    fun onItemDetached(position: Int) {}
    fun onItemAttached(viewHolder: RecyclerView.ViewHolder?) {}
    fun canDragItem(position: Int): Boolean
    fun canSwipeItem(position: Int): Boolean
}
