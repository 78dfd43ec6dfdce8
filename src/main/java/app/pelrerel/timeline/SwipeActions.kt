/*
 * Delete and swipe-permission hooks for swipe-to-delete; defaults are no-op and true.
 */
package app.pelrerel.timeline

import androidx.recyclerview.widget.RecyclerView

interface SwipeActions {
    fun onDeleteClicked(position: Int) {}
    fun isSwipeable(viewHolder: RecyclerView.ViewHolder) = true
}
