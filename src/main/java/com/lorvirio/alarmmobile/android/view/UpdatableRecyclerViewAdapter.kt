/*
 * Base adapter that stores UpdatablePresentable items, uses each item's presentableType as the
 * view type and passes each bound item to its holder's update. Dragging reorders the list in place
 * through adjacent swaps; the drop callback then reports the start and end positions to the
 * optional listener. Subclasses create the holders and may override canDrag and canDrop to
 * restrict moves.
 */
package com.lorvirio.alarmmobile.android.view

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.view.holder.UpdatableViewHolder

import java.util.Collections

/**
 * [RecyclerView.Adapter] wrapper that pairs [UpdatablePresentable] mapped model class to their respective [UpdatableViewHolder]
 * for the [RecyclerView]. This allows for updating [UpdatableViewHolder.update] anytime the list changes.
 */
abstract class UpdatableRecyclerViewAdapter<VH, out P : UpdatablePresentable>(
        private val onItemMovedListener: OnItemMovedListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

    /**
     * Mutable list of [P] items that the [RecyclerView] presents
     */
    open var items: MutableList<@UnsafeVariance P> = mutableListOf()
        set(value) {
            // Copied first because value may be this same list, as in items = items; clearing
            // would otherwise empty it before addAll.
            val copy = value.toList()
            field.clear()
            field.addAll(copy)
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder must be an UpdatableViewHolder, or this throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        (holder as UpdatableViewHolder<UpdatablePresentable>).update(getItem(position))
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].presentableType
    }

    fun getItem(position: Int): P {
        return items[position]
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // A rejected drop returns false and leaves the list unchanged.
        if (!canDrop(toPosition)) return false
        moveItem(fromPosition, toPosition)
        return true
    }

    override fun canDrag(position: Int): Boolean = true

    override fun canDrop(position: Int): Boolean = true

    protected fun moveItem(fromPosition: Int, toPosition: Int) {
        // Moving 1 to 3 swaps (1,2) and then (2,3): [A, B, C, D] becomes [A, C, D, B].
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun dropped(fromPosition: Int, toPosition: Int) {
        // Only reports the move; onItemMove has already reordered the list.
        onItemMovedListener?.onItemPositionChanged(fromPosition, toPosition)
    }
}
