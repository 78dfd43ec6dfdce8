package com.lorvirio.alarmmobile.android.menu.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws over a menu list and sets its rows' offsets; the list's item decoration hands both on.
 */
interface ItemDecorationListener {
    fun onDrawOver(c: Canvas, parent: RecyclerView, paint: Paint)

    fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView)
}
