/*
 * Extends the adapter delegate with per-item queries for header, draggable and drop-target status,
 * plus drag-lifecycle hooks, so a list manager can ask about any item through its delegate.
 */
package app.adapter.delegate

import androidx.recyclerview.widget.RecyclerView

abstract class DraggableAdapterDelegate<M, VH : RecyclerView.ViewHolder>(modelClass: Class<out M>) :
    AdapterDelegate<M, VH>(modelClass) {

    abstract fun isHeader(item: M): Boolean
    abstract fun isDraggable(item: M): Boolean
    abstract fun isDropTarget(item: M): Boolean
    abstract fun onItemRemoved(item: M)
    open fun onItemAttached(viewHolder: VH) = Unit
    open fun onItemDetached(viewHolder: VH) = Unit

}
