package app.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * One delegate per model class. It is also the DiffUtil callback for that class, so subclasses
 * supply the item and content comparisons.
 */
abstract class AdapterDelegate<M, VH : RecyclerView.ViewHolder>(val modelClass: Class<out M>) :
    DiffUtil.ItemCallback<M>() {

    /**
     * These hooks default to doing nothing.
     */
    open fun bindWithPayloads(model: M, viewHolder: VH, payloads: List<Any>) = Unit
    open fun onViewRecycled(viewHolder: VH) = Unit
    open fun onViewDetached(viewHolder: VH) = Unit
    open fun onViewAttached(viewHolder: VH) = Unit
    abstract fun bind(model: M, viewHolder: VH)
    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
}
