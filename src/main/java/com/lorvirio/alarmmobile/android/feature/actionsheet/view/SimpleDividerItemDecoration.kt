package com.lorvirio.alarmmobile.android.feature.actionsheet.view

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider under every row of an action sheet list but the last. Rows whose holder
 * implements [ExcludeSimpleDividerItemDecoration] get none.
 */
class SimpleDividerItemDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    /** Marks a view holder whose row is drawn without a divider. */
    interface ExcludeSimpleDividerItemDecoration

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            if (parent.getChildViewHolder(child) is ExcludeSimpleDividerItemDecoration) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
