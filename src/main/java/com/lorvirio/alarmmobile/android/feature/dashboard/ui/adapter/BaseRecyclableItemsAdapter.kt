package com.lorvirio.alarmmobile.android.feature.dashboard.ui.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a list of items, one holder each; every bind hands the holder its item and the adapter's listener.
 */
abstract class BaseRecyclableItemsAdapter<T, VH : BaseRecyclableItemViewHolder<T, L>, L>(
    private val listener: L?
) : RecyclerView.Adapter<VH>() {
    private val items = ArrayList<T>()

    fun setItems(newItems: List<T>?) {
        items.clear()
        newItems?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.onBind(items[position], listener)
    }
}
