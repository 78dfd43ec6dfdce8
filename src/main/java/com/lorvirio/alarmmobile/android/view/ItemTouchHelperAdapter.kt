package com.lorvirio.alarmmobile.android.view

/**
 * An adapter whose rows a drag can move: [onItemMove] runs at each step of the drag, [dropped]
 * once at its end.
 */
interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun canDrag(position: Int): Boolean

    fun canDrop(position: Int): Boolean

    fun dropped(fromPosition: Int, toPosition: Int)
}
