/*
 * Draws a thin divider under each visible RecyclerView row, chosen by the row's view type. Some
 * types get no line, some get a line from the left edge to the row's right edge, and the rest get
 * a line inset by a side padding given in dp. The line thickness and the padding conversion both
 * use the system display density, which is read once for the class. The item offsets reserve that
 * thickness above and below every row, even rows that draw no line.
 */
package video.livecameragroups

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CameraGroupDividerDecoration(private val lineColor: Int,
                                   private val noLineExceptions: Set<Int> = HashSet(),
                                   private val fullLengthExceptions: Set<Int> = HashSet(),
                                   private val sidePadding: Int = 16) : RecyclerView.ItemDecoration() {
    private val paint: Paint

    companion object {
        /**
         * Read once from the system resources and shared by all instances; a density of 2.0, for
         * example, gives a 2 px line.
         */
        private val density: Float = Resources.getSystem().getDisplayMetrics().density

        private val lineHeightPx: Float = 1 * density

        fun dpToPx(dp: Int): Float {
            return dp * density
        }
    }

    init {
        paint = Paint()
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = lineHeightPx
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = lineColor
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, lineHeightPx.toInt(), 0, lineHeightPx.toInt())
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        with(parent) {
            val childCount = getChildCount()
            // Converted on every draw; with the default 16 dp at density 2.0, the inset line runs
            // from x=32 to the row's right edge minus 32.
            val sidePadding = dpToPx(this@CameraGroupDividerDecoration.sidePadding)
            for (i in 0..<childCount) {
                val child = getChildAt(i)
                val childHolder = getChildViewHolder(child)
                when {
                    // A skipped row still keeps its reserved offset gap, so the space stays empty.
                    noLineExceptions.contains(childHolder.getItemViewType()) -> continue
                    fullLengthExceptions.contains(childHolder.getItemViewType()) -> {
                        c.drawLine(
                            0f, child.getBottom().toFloat(), child.getRight().toFloat(), child.getBottom().toFloat(),
                            paint
                        )
                    }
                    else -> {
                        c.drawLine(
                            sidePadding,
                            child.getBottom().toFloat(),
                            child.getRight() - sidePadding,
                            child.getBottom().toFloat(), paint
                        )
                    }
                }
            }
        }
    }
}
