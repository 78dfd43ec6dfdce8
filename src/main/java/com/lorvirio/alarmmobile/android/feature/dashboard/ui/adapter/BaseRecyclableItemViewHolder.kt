package com.lorvirio.alarmmobile.android.feature.dashboard.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row that shows one item and reports clicks to the listener given on each bind.
 */
abstract class BaseRecyclableItemViewHolder<T, L>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun onBind(item: T, listener: L?)
}
