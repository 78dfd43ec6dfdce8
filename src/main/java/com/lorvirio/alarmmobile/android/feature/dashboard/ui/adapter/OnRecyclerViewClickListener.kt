package com.lorvirio.alarmmobile.android.feature.dashboard.ui.adapter

/**
 * Told of the item of a row that the user clicked.
 */
interface OnRecyclerViewClickListener<T> {
    fun onItemClicked(item: T)
}
