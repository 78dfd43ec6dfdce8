package app.mivetix

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

/**
 * An item decoration that adds a fixed bottom spacing, measured in pixels, below each item.
 */
@StabilityInferred(parameters = 0)
class SpaceItemDecoration(private val spaceHeight: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom is set, so the last item also gets the gap.
        outRect.bottom = spaceHeight
    }
}
