/*
 * A DiffUtil item callback that forwards each comparison to the delegate registered for the old
 * item's runtime class. Items of different classes are never treated as the same item, and an
 * unregistered class gives false and a null payload.
 */
package ui.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate

class DelegateDiffCallback<T: Any, AD : AdapterDelegate<Any, in RecyclerView.ViewHolder>>(
        delegates: Map<Class<out Any>, AD>
) : DiffUtil.ItemCallback<T>() {

    private val delegatesByClass = delegates

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return if (oldItem::class.java == newItem::class.java) {
        delegatesByClass[oldItem::class.java]?.areItemsTheSame(
                    oldItem,
                    newItem
            ) ?: false
        } else false
    }

    /**
     * DiffUtil calls this only after areItemsTheSame returned true, so both items share a class
     * here.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return delegatesByClass[oldItem::class.java]?.areContentsTheSame(oldItem, newItem) ?: false
    }

    override fun getChangePayload(oldItem: T, newItem: T): Any? {
        return delegatesByClass[oldItem::class.java]?.getChangePayload(oldItem, newItem)
    }
}
