/*
 * Draws a divider drawable below each visible RecyclerView row, after the rows themselves are
 * drawn, and skips rows whose view holder is marked exempt.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(private val divider: Drawable) :
    RecyclerView.ItemDecoration() {
    // View holders implementing this get no divider below them
    interface DividerExempt
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.getPaddingLeft()
        val right = parent.getWidth() - parent.getPaddingRight()
        for (index in 0 until parent.getChildCount()) {
            val child = parent.getChildAt(index)
            val outsideHolder = parent.getChildViewHolder(child)
            if (outsideHolder is DividerExempt) {
                continue
            }
            var params = child.getLayoutParams() as RecyclerView.LayoutParams
            // The divider starts just past the row's bottom margin, is as tall as the drawable's
            // intrinsic height and spans the list's padded width.
            val top = child.getBottom() + params.bottomMargin
            val bottom = top + divider.getIntrinsicHeight()
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
