/*
 * Draws one horizontal line per adapter item over a paged RecyclerView, near its bottom edge, and
 * gives the line for the item nearest the scroll position the active color. On each frame,
 * onDrawOver works out the line length from the view width and item count. It then reads how far
 * the first visible child has scrolled to pick the highlighted line, and clips drawing to a
 * centered window. When there are more items than the window holds, lines outside it are clipped,
 * and the row slides with the scroll once the next item is past the window. One Paint and one Rect
 * are reused on every frame.
 */
package video.paging

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.RtlHelper

class PageIndicatorDecoration @JvmOverloads constructor(
    private val colorDotActive: Int,
    private val colorDotInactive: Int,
    private val maxFullLengthLines: Int = 16
) : RecyclerView.ItemDecoration() {

    private val paint = Paint()
    private val rect = Rect()

    companion object {
        // Uses the system display density, so every dimension below is in pixels, fixed when the
        // class loads.
        private val density = Resources.getSystem().displayMetrics.density

        private val dotStrokeWidth = 2 * density
        private val fullLineLength = 32 * density
        private val dotPadding = 2 * density
        private val dotOffsetY = (8f * density).toInt()
        private val sideMargin = 16 * density

        // The stroke width truncated to whole pixels, used as the drawn height of each line.
        private val dotSize = dotStrokeWidth.toInt()
        private val interpolator: Interpolator = AccelerateDecelerateInterpolator()

        // Adds padding on both sides: at density 3, 96 becomes 96 + 6 + 6 = 108.
        fun scaleWithPadding(lineLength: Float): Float {
            return lineLength + dotPadding * 2
        }
    }

    init {
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = dotStrokeWidth
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    /**
     * Gives the first line's x offset within the window. While the selection is inside the window,
     * lines start half a line in. After that the row shifts left one line per extra item:
     * selectedItem 18, maxLineItems 16 and lineLength 40 give -2*40 - 20 = -100.
     */
    private fun computeLineOffset(selectedItem: Int, maxLineItems: Int, lineLength: Int): Int {
        return if (selectedItem < maxLineItems) {
            (lineLength / 2)
        } else {
            -(selectedItem - maxLineItems) * (lineLength) - (lineLength / 2)
        }
    }

    override fun onDrawOver(canvas: Canvas, recyclerView: RecyclerView, recyclerState: RecyclerView.State) {
        super.onDrawOver(canvas, recyclerView, recyclerState)
        val itemCount = recyclerView.adapter?.itemCount
        // With no adapter or fewer than two items, nothing is drawn.
        if (itemCount == null || itemCount < 2) {
            return
        }

        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition()
        if (layoutManager == null || firstVisiblePosition == null || firstVisiblePosition == RecyclerView.NO_POSITION) {
            return
        }

        val availableWidth = recyclerView.width - sideMargin * 2
        val maxScaledLineLength = (scaleWithPadding(fullLineLength)).toInt()
        val maxLinesThatFit = Math.min(itemCount, maxFullLengthLines + 1)

        // Example for a 1080-pixel width at density 3 with 20 items: availableWidth is 984, and
        // 984 / 17 = 57 beats 108, so lineLength is 57 and lineSize is 45. Then ceil(984/57) - 1 =
        // 17, capped to 16 for maxLineItems.
        val lineLength =
            Math.min(maxScaledLineLength, availableWidth.toInt() / maxLinesThatFit).toFloat()
        val lineSize = lineLength - (dotPadding * 2)
        val maxLineItems = Math.min(maxFullLengthLines, Math.ceil((availableWidth / lineLength).toDouble()).toInt() - 1)

        val childView = layoutManager.findViewByPosition(firstVisiblePosition)
        childView?.let {
            // The distance the first visible child has scrolled past the left edge, as a fraction
            // of its width, eased by the interpolator.
            val leftOffset = (-childView.left).toFloat()
            val percentComplete = leftOffset / childView.width.toFloat()
            val offset = interpolator.getInterpolation(percentComplete)
            val isRtl = RtlHelper.isRtl()
            // The highlight moves to the next item once the eased offset passes halfway.
            var toSelect = if (offset > 0.5f) (firstVisiblePosition + 1) else firstVisiblePosition

            val visibleItems = Math.min(maxLineItems, itemCount)
            var isLastItem = false
            // True only when items overflow the window and the next item is at or beyond the
            // window's end but still exists.
            if (itemCount > maxLineItems && firstVisiblePosition + 1 >= maxLineItems && firstVisiblePosition + 1 < itemCount) {
                isLastItem = true
            }

            // The save lets restoreToCount undo the clip below.
            val count = canvas.save()
            // The window is (visibleItems + 1) lines wide, centered horizontally, in a band
            // 2*dotOffsetY tall that ends dotOffsetY above the bottom.
            val halfWidth = (visibleItems + 1) * lineLength.toInt() / 2
            rect.set(-halfWidth, -dotOffsetY * 2, halfWidth, 0)
            rect.offset(recyclerView.width / 2, recyclerView.height - dotOffsetY)
            paint.color = colorDotInactive
            canvas.clipRect(rect)

            // Before halfway the row slides by -offset; after it, by 1 - offset, which keeps it
            // continuous as toSelect steps up. With lineLength 57, offset 0.3 gives -17.1 and 0.7
            // gives 17.1.
            var lineProgress = if (offset > 0.5f) (1 - offset) else -offset
            lineProgress *= lineLength

            // Lines only slide with the scroll once the selection is past the visible window
            when {
                isLastItem -> {
                    // In right-to-left layouts the slide direction is mirrored.
                    if (isRtl) {
                        lineProgress = -lineProgress
                    }
                }
                else -> lineProgress = 0f
            }
            var lineOffset =
                computeLineOffset(toSelect, maxLineItems, lineLength.toInt()).toFloat() + rect.left + dotPadding + lineProgress
            val lineCenterY = rect.centerY().toFloat()

            // Every item gets a line, and the clip hides those outside the window.
            for (currentDot in 0 until itemCount) {
                paint.color = if (currentDot == toSelect) colorDotActive else colorDotInactive
                // Each line is dotSize tall, centered on the band's middle; dotSize / 2 uses
                // integer division.
                canvas.drawRect(
                    lineOffset, lineCenterY - dotSize / 2,
                    lineOffset + lineSize, dotSize / 2 + lineCenterY,
                    paint
                )
                lineOffset += lineLength
            }

            canvas.restoreToCount(count)
        }
    }
}
