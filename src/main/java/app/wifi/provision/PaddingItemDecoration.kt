/*
 * Adds left and right padding to each RecyclerView item, plus top and bottom padding at the edges
 * of sections reported by WifiSectionAdapter.
 */
package app.wifi.provision

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.wifi.sections.WifiSectionAdapter

/**
 * ItemDecoration class to apply padding consistently to RecyclerView items.
 */
class PaddingItemDecoration(private val padding: Int) : RecyclerView.ItemDecoration() {

    private fun Rect.applyPadding() {
        set(
            padding, // left
            0, // top
            padding, // right
            0  // bottom
        )
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = parent.findContainingViewHolder(view)
        val adapter = viewHolder?.bindingAdapter as? WifiSectionAdapter

        // Unbound views or other adapters get side padding only, as do positions outside any
        // section.
        if (viewHolder == null || adapter == null) {
            outRect.applyPadding()
            return
        }
        val position = viewHolder.bindingAdapterPosition
        val section = adapter.sectionAt(position)
        if (section == null) {
            outRect.applyPadding()
            return
        }

        outRect.set(
            padding, // left
            topPadding(position, section), // top
            padding, // right
            bottomPadding(position, section)  // bottom
        )
    }

    private fun topPadding(position: Int, section: SelectWifiNetworkSection): Int {
        // Every section start gets top padding except position 0, so with sections starting at 0
        // and 3 only position 3 does.
        return if (position == section.startIdx && position != 0) padding else 0
    }

    private fun bottomPadding(position: Int, section: SelectWifiNetworkSection): Int {
        // endIdx is startIdx plus lastIndex, so a three-item section starting at 3 gets bottom
        // padding at 5.
        return if (position == section.endIdx) padding else 0
    }
}
