/*
 * Adds the given gap in pixels below every item, the last one included. Only the bottom offset is
 * set, so the other sides stay zero.
 */
package ambient.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(private val verticalSpaceHeight: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        outRect.bottom = verticalSpaceHeight
    }
}
