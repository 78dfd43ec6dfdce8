/*
 * Tells a GridLayoutManager how many columns each dashboard edit tile spans, using the item's own
 * span; positions at or beyond the adapter's count get 0.
 */
package dashboard.edit

import androidx.recyclerview.widget.GridLayoutManager

class SpanSizeLookup(private val adapter: DashboardEditAdapter) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        if (position < adapter.itemCount) {
            return adapter.getItem(position).span
        }
        return 0
    }
}
