/*
 * Reports the feature menu list to accessibility services as a single-column collection and
 * describes each row by its position and whether it is a header. The outer delegate sets the
 * list's size from the adapter delegate's item count. The nested item delegate it hands to
 * RecyclerView fills in each row's info from the same adapter delegate.
 */
package app.menu2

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

class FeatureMenuAccessibilityDelegate(
    recyclerView: RecyclerView,
    private val adapterDelegate: FeatureMenuAdapterDelegate
) : RecyclerViewAccessibilityDelegate(recyclerView) {

    /**
     * One instance is created here and returned on every call, so all rows share the same item
     * delegate.
     */
    private val itemDelegate = AccessibilityItemDelegate(this, adapterDelegate)

    override fun getItemDelegate(): RecyclerViewAccessibilityDelegate.ItemDelegate {
        return itemDelegate
    }

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Rows come from itemCount2 with one column, not hierarchical, and no selection mode; for
        // example, 7 items are reported as a 7-by-1 collection.
        info.setCollectionInfo(
            AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                adapterDelegate.itemCount2,
                1,
                false,
                AccessibilityNodeInfoCompat.CollectionInfoCompat.SELECTION_MODE_NONE
            )
        )
    }

    private class AccessibilityItemDelegate(
        recyclerViewDelegate: RecyclerViewAccessibilityDelegate,
        private val adapterDelegate: FeatureMenuAdapterDelegate
    ) : RecyclerViewAccessibilityDelegate.ItemDelegate(recyclerViewDelegate) {

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // The host must carry RecyclerView.LayoutParams, or this cast throws.
            val position = (host.layoutParams as RecyclerView.LayoutParams).absoluteAdapterPosition
            // Only rows whose item type is 4 are reported as headers.
            val isHeader =
                adapterDelegate.getItemType(position) == 4
            // Each row sits at row index position and column 0, spans one row and one column, and
            // is reported as not selected.
            info.setCollectionItemInfo(
                AccessibilityNodeInfoCompat
                    .CollectionItemInfoCompat.obtain(position, 1, 0, 1, isHeader, false)
            )
        }
    }
}
