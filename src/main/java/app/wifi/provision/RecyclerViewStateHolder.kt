/*
 * Keeps one layout-manager snapshot from saveLayoutState for restoreLayoutState, and attaches
 * PaddingItemDecoration sized from a dimension resource.
 */
package app.wifi.provision

import android.os.Parcelable
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DimenResources

/**
 * Helper class for saving and restoring the state of RecyclerView.
 */
class RecyclerViewStateHolder {

    private var savedState: Parcelable? = null

    fun addPaddingDecoration(
        recyclerView: RecyclerView,
        @DimenRes paddingResId: Int = DimenResources.wifi_provision_padding_small
    ) = recyclerView
        .context
        .resources
        .getDimensionPixelSize(paddingResId)
        .let(::PaddingItemDecoration)
        .let(recyclerView::addItemDecoration)

    fun saveLayoutState(recyclerView: RecyclerView) {
        // Each save replaces the prior snapshot; it becomes null if no layout manager is set.
        savedState = recyclerView.layoutManager?.onSaveInstanceState()
    }

    fun restoreLayoutState(recyclerView: RecyclerView) {
        // Does nothing before a first save or without a layout manager.
        savedState?.let {
            recyclerView.layoutManager?.onRestoreInstanceState(it)
        }
    }
}
