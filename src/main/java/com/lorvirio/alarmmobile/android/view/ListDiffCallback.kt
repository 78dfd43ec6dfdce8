/*
 * Lets DiffUtil compare two fixed lists: identity is decided by the supplied areIdsTheSame
 * function, while content equality falls back to the items' equals.
 */
package com.lorvirio.alarmmobile.android.view

import androidx.recyclerview.widget.DiffUtil

open class ListDiffCallback<T>(private val oldItems: List<T>, private val newItems: List<T>, private val areIdsTheSame: (T, T) -> Boolean) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return areIdsTheSame(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Relies on equals, so items without value equality count as changed unless they are the
        // same instance.
        return oldItem == newItem
    }

}
