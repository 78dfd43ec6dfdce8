/*
 * Defines the base for list delegates tied to one model class. Each delegate is also a DiffUtil
 * item callback for its model type and gets view-holder lifecycle hooks, which do nothing by
 * default.
 */
package app.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class AdapterDelegate<M, VH : RecyclerView.ViewHolder>(val modelClass: Class<out M>) :
    DiffUtil.ItemCallback<M>() {

    open fun bindWithPayloads(model: M, viewHolder: VH, payloads: List<Any>) = Unit
    open fun onViewRecycled(viewHolder: VH) = Unit
    open fun onViewDetached(viewHolder: VH) = Unit
    open fun onViewAttached(viewHolder: VH) = Unit
    /**
     * By default bind forwards to bindViewHolder, so a subclass can override either one.
     */
    open fun bind(model: M, viewHolder: VH) = bindViewHolder(model, viewHolder)
    open fun bindViewHolder(model: M, viewHolder: VH) = Unit
    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
}
