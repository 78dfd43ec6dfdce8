/*
 * Adds a spacing decoration and a divider decoration to a RecyclerView, and keeps one snapshot of
 * its layout manager's state in memory so the list position can be put back later. restoreState
 * only has an effect after a saveState call has stored a non-null snapshot.
 */
package app.recycler2

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.res.DimenRes
import app.resources2.DrawableResources
import compat.ContextColors

class ListDecorationHelper {

    private var savedState: Parcelable? = null

    fun addDecorations(
        recyclerView: RecyclerView,
        paddingResId: Int = DimenRes.margin_small,
        dividerResId: Int = DrawableResources.video_settings_section_item_divider
    ) {
        val context = recyclerView.context
        val spacing = context.resources.getDimensionPixelSize(paddingResId)
        val spacing2 = SpacingDecoration(spacing = spacing)
        val score = ContextColors.getDrawable(context, dividerResId)
        val decoration = DividerDecoration(score)
        // Spacing is added before the divider, so the divider is drawn after the spacing
        // decoration's offsets are in place.
        recyclerView.addItemDecoration(spacing2)
        recyclerView.addItemDecoration(decoration)
    }

    fun saveState(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        // A missing layout manager stores null here, which clears any earlier snapshot.
        savedState = layoutManager?.onSaveInstanceState()
    }

    fun restoreState(recyclerView: RecyclerView) {
        savedState?.let {
            recyclerView.layoutManager?.onRestoreInstanceState(it)
        }
    }
}
