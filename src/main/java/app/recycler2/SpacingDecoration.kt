/*
 * Adds equal left and right spacing to every row and vertical spacing only at section edges, using
 * SettingsAdapter.sectionForPosition. A row with no SettingsAdapter or no section gets horizontal
 * spacing only.
 */
package app.recycler2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val holder = parent.findContainingViewHolder(view)
    val adapter = holder?.bindingAdapter as? SettingsAdapter ?: run {
      applyHorizontalSpacing(outRect)
      return
    }

    val position = holder.bindingAdapterPosition
    val section = adapter.sectionForPosition(position) ?: run {
      applyHorizontalSpacing(outRect)
      return
    }

    // Sections get spacing above their first item and below their last.
    val top = if (position == section.startIdx) spacing else 0
    // For example, with a section spanning 3 to 5 and spacing 16, row 3 gets top 16, row 5 gets
    // bottom 16 and row 4 gets neither; a one-item section gets both.
    val bottom = if (position == section.endIdx) spacing else 0
    outRect.set(spacing, top, spacing, bottom)
  }

  private fun applyHorizontalSpacing(outRect: Rect) {
    outRect.set(spacing, 0, spacing, 0)
  }
}
