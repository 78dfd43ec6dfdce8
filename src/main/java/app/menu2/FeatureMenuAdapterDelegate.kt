/*
 * Declares the callbacks that the feature menu adapter and accessibility delegate rely on: item
 * count, per-position type, row binding, and decoration drawing and offsets.
 */
package app.menu2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Feature menu adapter delegate.
 */
interface FeatureMenuAdapterDelegate {

    val itemCount2: Int

    fun bindItem(
        context: Context,
        holder: MenuItemView,
        position: Int,
        recyclerView: RecyclerView
    )

    fun drawOverItems(c: Canvas, parent: RecyclerView, paint: Paint)

    fun getItemType(position: Int): Int

    fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView)
}
