/*
 * Callback contract that reports a list item moving from one position to another.
 */
package com.lorvirio.alarmmobile.android.view

interface ItemMoveListener {
    fun onItemMoved(fromPosition: Int, toPosition: Int)
}
