/*
 * Draws a divider under each visible child except the last and skips holders marked DividerExempt.
 * The line spans the parent's padded width.
 */
package app.maintenance

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration

class MaintenanceDividerDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {
    /**
     * onDrawOver paints after the children, so the line overlays content. Without a getItemOffsets
     * override, no space is reserved for it.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        // No divider below the last child
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            if (parent.getChildViewHolder(child) !is DividerDecoration.DividerExempt) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin
                // Example: child bottom 200, margin 4 and intrinsic height 2 give top 204 and
                // bottom 206. A null divider gives height 0 and draws nothing.
                val bottom = (divider?.intrinsicHeight ?: 0) + top
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(canvas)
            }
        }
    }
}
