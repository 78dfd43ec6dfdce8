/*
 * Shows a trip info panel that the user drags vertically between an expanded and a partly
 * collapsed position, using a ViewDragHelper whose callback keeps the bounds in fields of the
 * layout. A drag starts only when the touch falls inside the drag bar's vertical span on screen,
 * and the helper keeps receiving events for as long as it reports dragging or settling. When the
 * panel is released, it settles to one of the two ends, chosen by fling speed or by which side of
 * the midpoint it was dropped on. computeScroll then advances the settle animation one frame at a
 * time.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarTripIndicatorsView
import kotlin.math.max
import kotlin.math.min

class DragToExpandCollapsePartiallyLayout: ConstraintLayout {
    companion object {
        /**
         * Fling speed in pixels per second, as ViewDragHelper reports it; a release faster than
         * this in either direction decides the end regardless of position.
         */
        private const val MIN_VELOCITY_TO_SCROLL = 1400.0f
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private lateinit var dragHelper: ViewDragHelper
    private lateinit var dragBarImageView: ImageView
    private lateinit var indicators: CarTripIndicatorsView
    private var settleToExpand: Boolean = false
    private var rangeOfMovement: Int = 0
    private var viewDragState: Int = 0
    private var viewDragPos: Int = 0

    private var topBound: Int = 0
    private var bottomBound: Int = 0
    private var marginStart: Int = 0

    override fun onFinishInflate() {
        dragBarImageView = findViewById(R.id.bar_drag_collapse_expand)
        indicators = findViewById(R.id.view_trip_indicators)

        // A sensitivity of 12 divides the helper's touch slop, so a drag begins after very little
        // movement.
        dragHelper = ViewDragHelper.create(this, 12f, ViewDragHelperCallback())
        super.onFinishInflate()
    }

    override fun computeScroll() {
        // Each frame advances the settle animation started in onViewReleased and asks for another
        // frame until it finishes.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The layout's own height is reported to ViewDragHelper as the vertical drag range.
        rangeOfMovement = h
        super.onSizeChanged(w, h, oldw, oldh)
    }

    private fun isDragBarTarget(event: MotionEvent): Boolean {
        val dragBarMinY = IntArray(2)
        dragBarImageView.getLocationOnScreen(dragBarMinY)
        val dragBarMinYCompare = dragBarMinY[1]
        val dragBarMaxYCompare = dragBarMinYCompare + dragBarImageView.measuredHeight
        val rawYCompare = event.rawY.toInt()

        // Both coordinates are screen-absolute, so the check works wherever the layout sits. For
        // example, a bar at screen y 500 with height 40 accepts rawY 501 to 539.
        return if (dragBarMinYCompare + 1 <= rawYCompare && rawYCompare < dragBarMaxYCompare)
            true
        else
            false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean
        = if (isDragBarTarget(event))
            dragHelper.shouldInterceptTouchEvent(event)
        else
            false

    override fun onTouchEvent(event: MotionEvent): Boolean =
        if (isDragBarTarget(event) || isMoving()) {
            dragHelper.processTouchEvent(event)
            true
        } else {
            super.onTouchEvent(event)
        }

    private fun isMoving() = viewDragState == ViewDragHelper.STATE_DRAGGING || viewDragState == ViewDragHelper.STATE_SETTLING

    inner class ViewDragHelperCallback : ViewDragHelper.Callback() {
        override fun onViewDragStateChanged(state: Int) {
            viewDragState = state
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            viewDragPos = top
        }

        override fun getViewVerticalDragRange(child: View): Int = rangeOfMovement

        /**
         * Only the trip_info_bar child can be captured, so only that child moves.
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = child.id == R.id.trip_info_bar

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // The bounds come from this layout's parent, not from the layout itself. With a parent
            // height of 1000 and a child height of 300, topBound is 700, and with an indicators
            // height of 200, bottomBound is 900.
            val parent = parent as ViewGroup
            topBound = parent.measuredHeight - child.measuredHeight
            bottomBound = topBound + indicators.measuredHeight

            return min(max(top, topBound), bottomBound)
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Horizontal movement is pinned to the child's start margin, so the panel only moves
            // vertically.
            marginStart = (child.layoutParams as LayoutParams).marginStart
            return marginStart
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // These calls are made for their side effect: they refresh topBound, bottomBound and
            // marginStart before the destination is picked.
            clampViewPositionVertical(releasedChild, releasedChild.top, 0)
            clampViewPositionHorizontal(releasedChild, releasedChild.left, 0)
            viewDragPos = releasedChild.top
            settleToExpand = false
            // The midpoint of the collapsible span. With the example bounds 700 and 900 it is 800,
            // and a slow release at 850 collapses to 900.
            val thresholdEnd = topBound + indicators.measuredHeight / 2

            when {
                // Positive yvel means downward, which collapses the panel. A slow release exactly
                // on the threshold matches no branch, so it keeps false and collapses.
                yvel > MIN_VELOCITY_TO_SCROLL ->            settleToExpand = false
                yvel < -MIN_VELOCITY_TO_SCROLL ->           settleToExpand = true
                viewDragPos > thresholdEnd ->               settleToExpand = false
                viewDragPos < thresholdEnd ->               settleToExpand = true
            }

            val settleDest = if (settleToExpand) topBound else bottomBound

            // Uses the bounds and margin stored by the clamp calls above.
            if (dragHelper.settleCapturedViewAt(marginStart, settleDest)) {
                ViewCompat.postInvalidateOnAnimation(this@DragToExpandCollapsePartiallyLayout)
            }
        }
    }
}
