package app.baa.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.recycler.SectionData as Section
import app.section.recycler.SectionalRecyclerAdapter
import rules.ZalneRoAdapter

/**
 * RecyclerView item decoration that adds outer padding to items based on their position
 * within their section in a ZalneRoAdapter.
 */
class PaddingItemDecoration(private val padding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = parent.findContainingViewHolder(view)
        // A view without a holder, or any other adapter type, gives null here and gets side
        // padding only.
        val adapter: SectionalRecyclerAdapter? = viewHolder?.bindingAdapter as? ZalneRoAdapter

        // Fallback if adapter is not a ZalneRoAdapter
        if (adapter == null) {
            applyFallbackPadding(outRect)
            return
        }

        // Not null here, because a null holder would have given a null adapter above.
        val adapterPosition = viewHolder!!.bindingAdapterPosition
        val section: Section? = adapter.sectionForPosition(adapterPosition)

        if (section == null) {
            applyFallbackPadding(outRect)
            return
        }

        // Position 0 gets no top padding, so only the gaps between sections are padded. With
        // sections 0–2 and 3–5, item 3 gets top padding, and items 2 and 5 get bottom padding.
        val topPadding = if (adapterPosition == section.startIndex && adapterPosition != 0) padding else 0
        val bottomPadding = if (adapterPosition == section.endIndex) padding else 0

        outRect.set(padding, topPadding, padding, bottomPadding)
    }

    private fun applyFallbackPadding(outRect: Rect) {
        // Horizontal padding only
        outRect.set(padding, 0, padding, 0)
    }
}
