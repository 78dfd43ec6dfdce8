/*
 * Keeps a RecyclerView's layout manager state between save and restore, and attaches section
 * padding. restoreScrollState applies nothing until saveScrollState has stored a state.
 */
package app.baa.decor

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DimenRes

class RecyclerScrollStateHolder {

    private var savedLayoutState: Parcelable? = null

    fun saveScrollState(recyclerView: RecyclerView) {
        // The state is null when there is no layout manager, and a later restore then does
        // nothing.
        savedLayoutState = recyclerView.layoutManager?.onSaveInstanceState()
    }

    fun restoreScrollState(recyclerView: RecyclerView) {
        savedLayoutState?.let { state ->
            recyclerView.layoutManager?.onRestoreInstanceState(state)
        }
    }

    /**
     * Each call adds a new decoration, and RecyclerView sums their offsets, so calling twice
     * doubles the padding.
     */
    fun addPaddingDecoration(recyclerView: RecyclerView, paddingResId: Int = DimenRes.wifi_provision_padding_small) {
        val padding = recyclerView.context.resources.getDimensionPixelSize(paddingResId)
        recyclerView.addItemDecoration(PaddingItemDecoration(padding))
    }
}
