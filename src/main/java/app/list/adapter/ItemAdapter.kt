/*
 * Backs a RecyclerView whose rows all inflate the same list item layout, keeping one binding
 * object per position in a map so each row's binding is built once by the subclass's createBinding
 * and reused on later binds. updateItems swaps the list, rebinds every cached binding that still
 * has an item, drops cached bindings past the new end, and calls notifyDataSetChanged only when
 * the item count changes.
 */
package app.list.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.binding.ListItemBinding
import app.ui.contract.PageViewHolder
import app.ui.contract.ViewBinder

/**
 * Suppressed because updateItems refreshes the whole list with notifyDataSetChanged instead of
 * per-item notifications.
 */
@SuppressLint("NotifyDataSetChanged")
abstract class ItemAdapter<S: ViewBinder<T>, T>(items: List<T>) : RecyclerView.Adapter<PageViewHolder>() {

    private val itemCache = HashMap<Int, S>()

    var items: List<T> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val itemView = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PageViewHolder(itemView) }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bind(getOrCreateBinding(holder.itemView.context, position), position)
    }

    // Returns the cached binding for the position, creating and caching it if missing
    fun getOrCreateBinding(context: Context, position: Int): S {
        // A binding is built from the item present at its first request; after that only
        // updateItems changes what it shows.
        return itemCache[position] ?: createBinding(context, items[position]).also { itemCache[position] = it }
    }

    protected fun getCache(): HashMap<Int, S> {
        return itemCache
    }

    abstract fun createBinding(context: Context, item: T): S

    // If items are updated, update all cached bindings accordingly:
    open fun updateItems(items: List<T>) {
        val previousSize = this.items.size
        this.items = items

        for ((position, binding) in itemCache) {
            if (position < items.size) {
                binding.bind(items[position])
            }
        }

        // Remove excess cached bindings
        itemCache.keys.filter { it >= items.size }.forEach {
            itemCache.remove(it)
        }

        // Same-size updates send no notification, so changed content reaches the screen only
        // through the rebinding of cached bindings above.
        if (previousSize != this.items.size) {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
