package com.lorvirio.alarmmobile.android.menu.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the feature menu's rows for [FeatureMenuItemAdapter]: count, view types, binding, and the
 * drawing over and around the rows.
 */
interface FeatureMenuAdapterDelegate {
    fun getItemCountFeatureMenu(): Int

    /** The value is used directly as the RecyclerView view type. */
    fun getItemViewTypeFeatureMenu(position: Int): Int

    fun onBindViewHolderFeatureMenu(context: Context, holder: FeatureMenuItemView, position: Int, recyclerView: RecyclerView)

    fun onDrawOver(c: Canvas, parent: RecyclerView, paint: Paint)

    fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView)
}
