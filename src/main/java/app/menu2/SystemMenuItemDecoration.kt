/*
 * Item decoration that owns an anti-aliased, round-capped Paint in the given colour and stroke
 * width. It hands the offset and drawing work to the RecyclerView's adapter through
 * SystemMenuDecorationListener.
 */
package app.menu2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SystemMenuItemDecoration(private val lineColor: Int, private val strokeWidth: Float) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    init {
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = lineColor
    }

    /**
     * The adapter is cast without a check here, so an adapter that does not implement
     * SystemMenuDecorationListener throws ClassCastException.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        (parent.adapter as SystemMenuDecorationListener).applyItemOffsets(outRect, view, parent)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Here the cast is optional, so other adapters simply get no lines.
        super.onDrawOver(canvas, parent, state)
        (parent.adapter as? SystemMenuDecorationListener)?.drawDecoration(canvas, parent, paint)
    }
}
