/*
 * A swipe-to-refresh layout that colors its spinner from branding and color resources and lets
 * horizontal drags reach its children. The touch slop and the position recorded on ACTION_DOWN are
 * compared on each later ACTION_MOVE to decide whether the gesture has turned horizontal before
 * the default handling runs.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import branding.BrandingDelegate
import compat.ContextColors
import kotlin.math.abs
import app.res.ColorRes

open class AlarmSwipeRefreshLayout : SwipeRefreshLayout {

    /**
     * The distance in pixels a pointer must move before it counts as a drag; it is set once in
     * initialize.
     */
    private var touchSlop: Int = 0

    private var downX = 0f

    private var downY = 0f

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    private fun initialize(context: Context) {
        // Uses the platform's scaled slop, so the threshold follows screen density.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        if (!isInEditMode) {
            val primaryColor = BrandingDelegate().getToolbarColor(context)
            setColorSchemeColors(primaryColor)
            val backgroundColor = ContextColors.getColor(context, ColorRes.swipe_refresh_icon_background)
            setProgressBackgroundColorSchemeColor(backgroundColor)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Horizontal movement beyond the touch slop is never intercepted; the remaining
        // events go through the default handling of super.onInterceptTouchEvent(ev).
        when(ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                // The horizontal test runs first, so a diagonal move past the slop on both axes
                // (dx=20 and dy=20 with a slop of 8) returns false and never reaches the vertical
                // branch.
                if (abs(ev.x - downX) > touchSlop) {
                    // Horizontal movement: not intercepted.
                    return false
                }
                if (abs(ev.y - downY) > touchSlop) {
                    // Vertical movement: keep the ancestors from intercepting it.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
