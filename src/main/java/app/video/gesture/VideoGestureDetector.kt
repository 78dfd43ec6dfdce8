/*
 * Turns raw down and up touch events on a video view into confirmed-tap, single-tap, double-tap
 * and long-press callbacks. On a double tap it either animates a zoomed view back to scale 1 or
 * reports which side was tapped. Each down posts a 300 ms confirm runnable and each short up posts
 * a 300 ms deferred single tap, and an up that completes a double tap cancels both before they
 * run. Copies of the latest down and up events are kept and recycled when replaced, and the
 * delayed work runs on the main looper.
 */
package app.video.gesture

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.video.clips.animateScale

class VideoGestureDetector(private var video: View, onScaleChangedListener: ScaleChangeListener?) {

    private var zoomAnimator: Animator? = null
    private var doubleTapListener: DoubleTapListener? = null
    private var doubleTapPositionalListener: DoubleTapPositionalListener? = null
    private var firstTapEvent: MotionEvent? = null
    private var downEvent: MotionEvent? = null
    private var handler: Handler = Handler(Looper.getMainLooper())
    private var singleTapConfirmedListener: View.OnTouchListener? = null

    // Long press variables
    private var longPressListener: LongPressListener? = null

    /**
     * Runs 300 ms after a down unless the next down, a double tap or cancelTapConfirm removes it
     * first.
     */
    private val tapConfirmRunnable = Runnable{
        dispatchSingleTapConfirmed()
    }

    /**
     * Posted by short ups and removed only when the next up completes a double tap.
     */
    private val deferredTapRunnable = Runnable {
        notifySingleTapConfirmed()
    }

    private val scaleListeners = mutableSetOf<ScaleChangeListener>()

    init {
        if (onScaleChangedListener != null) {
            addScaleListener(onScaleChangedListener)
        }
    }

    constructor(view: View) : this(view, null)

    private fun isDoubleTap(secondTapUpEvent: MotionEvent): Boolean
    {
        val firsttapUp = firstTapEvent ?: return false

        val viewConfig = ViewConfiguration.get(video.context)
        // The slop is compared as a square to avoid a square root, so a slop of 100 px gives
        // 10000.
        val doubleTapSlopSq = viewConfig.scaledDoubleTapSlop * viewConfig.scaledDoubleTapSlop

        //Check timeout
        val deltaTime = secondTapUpEvent.eventTime - firsttapUp.eventTime
        // The gap is measured between the two up events and must fall within 40..300 ms inclusive:
        // 250 ms passes, while 20 ms and 350 ms fail.
        if (deltaTime > 300L || deltaTime < 40L)
        {
            return false
        }

        //Check location
        val deltaX = firsttapUp.x.toInt() - secondTapUpEvent.x.toInt()
        val deltaY = firsttapUp.y.toInt() - secondTapUpEvent.y.toInt()
        // Coordinates are truncated to whole pixels first, so deltas of 60 and 80 give 10000,
        // which is not below a 10000 slop and is rejected.
        val distSq = deltaX * deltaX + deltaY * deltaY

        return distSq < doubleTapSlopSq
    }

    fun setZoomAnimator(animator: Animator) {
        this.zoomAnimator = animator
    }

    fun setDoubleTapListener(onDoubleTapListener: DoubleTapListener) {
        this.doubleTapListener = onDoubleTapListener
    }

    fun setDoubleTapPositionalListener(onDoubleTapPositionalListener: DoubleTapPositionalListener) {
        this.doubleTapPositionalListener = onDoubleTapPositionalListener
    }


    /***
     * @param doubleTapLocationX The x-position of the double tap/click
     */
    private fun zoomOnDoubleTap(doubleTapLocationX: Float)
    {
        // A view that is already zoomed in treats a double tap as a reset to scale 1 instead of a
        // double-tap event.
        if (video.scaleX > 1)
        {
            // Cancel zoom animation to prevent concurrent animations
            if (zoomAnimator?.isRunning == true) {
                zoomAnimator?.cancel()
            }

            // Scale listeners receive onScaleSettled(1f) only after both onFinish listeners see an
            // end, while onScaleChanged(1f) below fires at once.
            val onFinish = object: MultiAnimatorCompletion(2) {
                override fun onAllFinished() {
                    for (scaleListener in scaleListeners) {
                        scaleListener.onScaleSettled(1f)
                    }
                }
            }

            animateScale(video, 1f, onFinish)
            scaleListeners.forEach { listener: ScaleChangeListener ->
                listener.onScaleChanged(1f)
            }
        }
        else
        {
            doubleTapListener?.onDoubleTap()
            // This is the tap position as a percentage of the width: on a 1000 px view, x=200
            // gives 20 (left), 500 gives 50 (neither) and 800 gives 80 (right).
            val doubleTapPercentX = 100 * doubleTapLocationX / video.width
            if (LEFT_RANGE.contains(doubleTapPercentX)) {
                doubleTapPositionalListener?.onLeftDoubleTap()
            } else if (RIGHT_RANGE.contains(doubleTapPercentX)) {
                doubleTapPositionalListener?.onRightDoubleTap()
            }
        }
    }

    fun addScaleListener(onScaleChangedListener: ScaleChangeListener): Boolean {
        return scaleListeners.add(onScaleChangedListener)
    }

    fun onTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN ->
            {
                // Delay single tap. If this is actually a double tap, this will be canceled before it runs.
                onActionDown(event)
            }
            MotionEvent.ACTION_UP ->
            {
                onActionUp(event)
            }
        }
    }

    /**
     * Forwards a long press to the long press listener
     * @param view: The video view to report the touch was made on
     * @param event: The motion event information
     */
    fun dispatchLongPress(view: View, event: MotionEvent): Unit? {
        return longPressListener?.onLongPress(view, event)
    }

    private fun notifySingleTapConfirmed(){
        if (doubleTapListener != null) {
            doubleTapListener?.onSingleTap()
        }
    }

    private fun onActionDown(motionEvent: MotionEvent) {
        cancelTapConfirm()
        handler.postDelayed(tapConfirmRunnable, 300L)
        recycleDownEvent()
        // A copy is kept because the framework may reuse the event it passes in, and the previous
        // copy was recycled just above.
        downEvent = MotionEvent.obtain(motionEvent)
    }

    private fun onActionUp(event: MotionEvent) {
        // A double tap cancels the single tap that the first up deferred, along with the confirm
        // that this second down posted.
        if (firstTapEvent != null && isDoubleTap(event)) {
            cancelTapConfirm()
            cancelDeferredTap()
            zoomOnDoubleTap(event.x)
        } else {
            // Only short presses count as a single tap.
            if (event.eventTime - event.downTime < 200L) {
                handler.postDelayed(deferredTapRunnable, 300L)
            }
        }

        recycleFirstTapEvent()
        // Every up, including one that completed a double tap, becomes the first tap for the next
        // comparison.
        firstTapEvent = MotionEvent.obtain(event)

    }

    fun setLongPressListener(onLongPressedListener: LongPressListener) {
        longPressListener = onLongPressedListener
    }

    fun setSingleTapConfirmedListener(onSingleTapConfirmedListener: View.OnTouchListener){
        singleTapConfirmedListener = onSingleTapConfirmedListener
    }

    private fun dispatchSingleTapConfirmed() : Boolean?{
        return singleTapConfirmedListener?.onTouch(video, downEvent)
    }

    fun recycleFirstTapEvent(): Unit? {
        return firstTapEvent?.let {
            it.recycle()
            firstTapEvent = null
        }
    }

    private fun recycleDownEvent(): Unit? {
        return downEvent?.let {
            it.recycle()
            downEvent = null
        }
    }

    fun cancelTapConfirm(){
        handler.removeCallbacks(tapConfirmRunnable)
    }

    private fun cancelDeferredTap() {
        handler.removeCallbacks(deferredTapRunnable)
    }

    companion object {

        /**
         * These are the percent bands for positional double taps, and any value strictly between
         * 33 and 66 reports no side.
         */
        private val LEFT_RANGE = 0f..33f
        private val RIGHT_RANGE = 66f..100f
    }
}
