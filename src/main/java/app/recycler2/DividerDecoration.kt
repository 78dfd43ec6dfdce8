/*
 * Draws a divider drawable below visible rows after they are drawn. It skips the last row of a
 * section, disabled rows and rows not bound by a SettingsAdapter. The divider's top sits at the
 * child's bottom plus its bottom margin. It spans the decorated bounds inset by the parent's
 * padding and the drawable's padding, and its height is the intrinsic height. This decoration adds
 * no item offsets, so the divider is painted over whatever lies below.
 */
package app.recycler2

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {
  override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    // With no drawable nothing is drawn.
    if (divider == null) return

    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      if (shouldDrawDivider(child, parent)) {
        drawDivider(child, canvas, parent, divider)
      }
    }
  }

  // No divider below the last item of a section.
  private fun shouldDrawDivider(child: View, parent: RecyclerView): Boolean {
    val holder = parent.findContainingViewHolder(child)
    val adapter = holder?.bindingAdapter as? SettingsAdapter ?: return false

    val position = holder.bindingAdapterPosition
    // -1 stands for no section, which never equals a real position; for example, with a section
    // ending at 5, position 5 gets no divider and position 4 does.
    val sectionRange = adapter.sectionForPosition(position)?.endIdx ?: -1

    return when {
      position == RecyclerView.NO_POSITION -> false
      position == sectionRange -> false
      else -> adapter.getItem(position).enabled
    }
  }

  private fun drawDivider(child: View, canvas: Canvas, parent: RecyclerView, divider: Drawable) {
    val bounds = Rect()
    parent.getDecoratedBoundsWithMargins(child, bounds)

    val padding = Rect()
    divider.getPadding(padding)

    val lp = child.layoutParams as RecyclerView.LayoutParams
    val top = child.bottom + lp.bottomMargin
    val left = bounds.left + parent.paddingStart + padding.left
    val right = bounds.right - parent.paddingEnd - padding.right
    val bottom = top + divider.intrinsicHeight

    divider.setBounds(left, top, right, bottom)
    divider.draw(canvas)
  }

}
