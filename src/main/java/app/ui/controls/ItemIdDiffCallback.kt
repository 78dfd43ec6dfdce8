/*
 * Compares integer items by value for ListAdapter diffing. Each item is its own content, so the
 * identity and content checks always agree.
 */
package app.ui.controls

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares integer items by value.
 */
class ItemIdDiffCallback : DiffUtil.ItemCallback<Int>() {
    fun isItemSame(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
    }

    fun isContentSame(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean = isItemSame(oldItem, newItem)
    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean = isContentSame(oldItem, newItem)
}
