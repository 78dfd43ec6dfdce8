/*
 * Callbacks a view holder implements to learn that dragging started or finished.
 */
package itemtouch

interface DraggableViewHolder {
    fun onDragStarted()
    fun onDragFinished()
}
