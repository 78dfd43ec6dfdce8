/*
 * Resizes a ViewPager2 to fit its pages. It can interpolate the height between two pages during a
 * swipe or set it to one page's height after layout, and it can scale the inner RecyclerView's
 * touch slop through reflection. Both height paths measure a page at its current width with
 * unconstrained height, then write layout params only when the height changes.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Meant to be called with a scroll offset from 0 to 1, so the pager height tracks the swipe
 * progress.
 */
fun ViewPager2.adjustHeightForOffset(
    currentPage: View,
    nextPage: View,
    positionOffset: Float
) {
    // EXACTLY pins the width to the page's current width, and UNSPECIFIED lets the page report its
    // full content height.
    fun View.measureHeight(): Int {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(widthMeasureSpec, heightMeasureSpec)
        return measuredHeight
    }

    val currentHeight = currentPage.measureHeight()
    val nextHeight = nextPage.measureHeight()
    // Linear interpolation. With current 200, next 300 and offset 0.25, the result is 200 + 100 ×
    // 0.25 = 225.
    val newHeight = (currentHeight + (nextHeight - currentHeight) * positionOffset).toInt()
    val params = layoutParams
    // Reassigning layoutParams requests a layout, so the params are skipped when the height is
    // already correct, which avoids extra passes on every scroll frame.
    if (params.height != newHeight) {
        params.height = newHeight
        layoutParams = params
    }
}

/**
 * Multiplies the touch slop of the pager's inner RecyclerView by the given sensitivity.
 */
fun ViewPager2.setTouchSensitivity(sensitivity: Int) {
    // Only the first child is examined. Nothing happens if it is not a RecyclerView.
    val child = getChildAt(0)
    if (child is RecyclerView) {
        with (RecyclerView::class.java.getDeclaredField("mTouchSlop")) {
            isAccessible = true
            // A larger touch slop means a longer drag before scrolling starts. For example, a slop
            // of 8 with sensitivity 3 becomes 24.
            val touchSlop = get(child)
            // The multiplication is skipped if the field does not hold an Int.
            if (touchSlop is Int) {
                set(child, touchSlop * sensitivity)
            }
        }
    }
}

/**
 * Sets the pager height to the measured height of the given page once the page has been laid out.
 */
fun ViewPager2.updateHeightWhenLaidOut(page: View) {
    fun ViewPager2.setHeight(height: Int) {
        val params = layoutParams
        if (params.height != height) {
            params.height = height
            layoutParams = params
        }
    }

    fun updateHeight(page: View) {
        fun View.measureHeight(): Int {
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            measure(widthMeasureSpec, heightMeasureSpec)
            return measuredHeight
        }
        setHeight(page.measureHeight())
    }

    // Posting defers the measurement until after pending layout work, so the page's width is set
    // before it is measured.
    page.post {
        updateHeight(page)
    }
}
