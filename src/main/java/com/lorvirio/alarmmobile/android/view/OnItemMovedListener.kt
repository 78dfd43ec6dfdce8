package com.lorvirio.alarmmobile.android.view

/**
 * Told where a dragged item ended up once the drag is over.
 */
interface OnItemMovedListener {
    fun onItemPositionChanged(fromPosition: Int, toPosition: Int)
}
