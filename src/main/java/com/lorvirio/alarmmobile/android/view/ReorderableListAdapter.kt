/*
 * Base RecyclerView adapter that holds a list of presentables and binds each one to its
 * PresentableView holder. It reorders the list in place as drag callbacks arrive, and reports the
 * finished drag once to the optional ItemMoveListener.
 */
package com.lorvirio.alarmmobile.android.view

import androidx.recyclerview.widget.RecyclerView
import app.scenes.ui.PresentableView
import app.ui.card.Measurable2
import ui.adapters.DragSwipeListener
import java.util.Collections

abstract class ReorderableListAdapter<VH, P : Measurable2>(private val itemMoveListener: ItemMoveListener?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DragSwipeListener {

    private var backingItems: MutableList<P> = ArrayList()

    open var items: List<P>
        get() = backingItems
        set(value) {
            // Copying before clear stops an assignment of the current list back to items from
            // emptying it, since value may be backingItems itself.
            val copy = value.toList()
            backingItems.clear()
            backingItems.addAll(copy)
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun canSwipeItem(position: Int): Boolean {
        return true
    }

    override fun getItemViewType(position: Int): Int {
        // The item's sortOrder doubles as the view type, so items with different sortOrder values
        // get separate holder pools.
        return items[position].sortOrder
    }

    override fun onItemAttached(viewHolder: RecyclerView.ViewHolder?) {
        super.onItemAttached(viewHolder)
    }

    override fun onItemDetached(position: Int) {
        super.onItemDetached(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PresentableView<P>).bindPresentable(getItem(position))
    }

    fun getItem(position: Int) : P {
        return items[position]
    }

    override fun onItemDragged(fromPosition: Int, toPosition: Int) {
        if (itemMoveListener != null) {
            itemMoveListener.onItemMoved(fromPosition, toPosition)
        }
    }

    override fun canDragItem(position: Int): Boolean {
        return true
    }

    /**
     * Refuses the move when the target position is not draggable; otherwise it shifts the item and
     * returns true so the drag continues.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        if (!canDragItem(toPosition)) {
            return false
        }

        moveItem(fromPosition, toPosition)
        return true
    }

    /**
     * Moves the item in fromPosition to toPosition in the backing list by swapping neighbouring items.
     *
     * Parameters:
     * fromPosition – The position of the item that is being moved.
     * toPosition – The position the item is being moved to.
     */
    protected fun moveItem(fromPosition: Int, toPosition: Int) {
        // Swaps step by step so the items in between shift by one. Example: in [a,b,c,d], moving 1
        // to 3 swaps 1-2 then 2-3, giving [a,c,d,b]; moving 3 to 1 gives [a,d,b,c]. Equal
        // positions swap nothing.
        if (fromPosition < toPosition) {
            for (outerIndex in fromPosition until toPosition) {
                Collections.swap(items, outerIndex, outerIndex + 1)
            }
        } else if ((toPosition + 1) <= fromPosition) {
            for (innerIndex in fromPosition downTo toPosition + 1) {
                Collections.swap(items, innerIndex, innerIndex - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }
}
