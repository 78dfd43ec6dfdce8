/*
 * Implemented by an adapter so SystemMenuItemDecoration can hand it row offsets and line drawing,
 * along with its Paint.
 */
package app.menu2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface SystemMenuDecorationListener {
    fun drawDecoration(c: Canvas, parent: RecyclerView, paint: Paint)
    fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView)
}
