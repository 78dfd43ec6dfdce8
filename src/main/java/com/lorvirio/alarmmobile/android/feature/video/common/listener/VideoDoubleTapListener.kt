package com.lorvirio.alarmmobile.android.feature.video.common.listener

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.lorvirio.alarmmobile.android.feature.video.common.util.VideoGestureUtil

/**
 * A listener for when a video is tapped
 *
 * The listener for the onSingleTapConfirmedListener, onLongPressListener, onDoubleTapListener, and the onDoubleTapPositionalListener have to be set if desired.
 *
 * @property video the video that this listener is listening to
 * @property onScaledChangedListener a listener for when the video scale changes
 * @property onSingleTapConfirmedListener the listener called when a single tap occurs
 * @property onLongPressedListener the listener called when a long press occurs
 * @property onDoubleTapListener the listener called when a double tap occurs and the [video] is not scaled, or when a single tap is verified
 * @property onDoubleTapPositionalListener the listener called when a double tap occurs and the [video] is not scale
 */
class VideoDoubleTapListener @JvmOverloads constructor(
    private var video: View,
    onScaledChangedListener: OnScaleChangedListener? = null
) {
    private var lastFlingAnimation: Animator? = null

    private var onSingleTapConfirmedListener: View.OnTouchListener? = null
    private var onLongPressedListener: OnLongPressedListener? = null
    private var onDoubleTapListener: OnDoubleTapListener? = null
    private var onDoubleTapPositionalListener: OnDoubleTapPositionalListener? = null

    private var firstTapUpEvent: MotionEvent? = null
    private var tapDownEvent: MotionEvent? = null

    /**
     * The handler runs on the main looper, so the delayed tap callbacks run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val singleTapConfirmedRunnable: Runnable = Runnable {
        onSingleTapConfirmed()
    }
    private val verifiedSingleTapRunnable: Runnable = Runnable {
        onVerifiedSingleTap()
    }
    private val onScaledChangedListenerSet: MutableSet<OnScaleChangedListener> = mutableSetOf()

    init {
        onScaledChangedListener?.let {
            this@VideoDoubleTapListener.addOnScaleChangedListener(it)
        }
    }

    fun setOnSingleTapConfirmedListener(onSingleTapConfirmedListener: View.OnTouchListener) {
        this.onSingleTapConfirmedListener = onSingleTapConfirmedListener
    }

    fun setOnLongPressedListener(onLongPressedListener: OnLongPressedListener) {
        this.onLongPressedListener = onLongPressedListener
    }

    fun setOnDoubleTapListener(onDoubleTapListener: OnDoubleTapListener) {
        this.onDoubleTapListener = onDoubleTapListener
    }

    fun setOnDoubleTapPositionalListener(onDoubleTapPositionalListener: OnDoubleTapPositionalListener) {
        this.onDoubleTapPositionalListener = onDoubleTapPositionalListener
    }

    fun addOnScaleChangedListener(onScaleChangedListener: OnScaleChangedListener) =
        onScaledChangedListenerSet.add(onScaleChangedListener)

    /**
     * Only down and up are handled; move, cancel and pointer actions are ignored.
     */
    fun onTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onTapDownEvent(event)
            MotionEvent.ACTION_UP -> onTapUpEvent(event)
        }
    }

    private fun onTapUpEvent(event: MotionEvent) {
        // A matching second up cancels both pending single-tap callbacks. Otherwise, a tap held
        // under 200 ms schedules the verified single tap 300 ms later, unless a double tap cancels
        // it first.
        if (firstTapUpEvent != null && isDoubleTap(event)) {
            removeSingleTapConfirmedRunnable()
            removeVerifiedSingleTapRunnable()
            onDoubleTapped(event.x)
        } else if (event.eventTime - event.downTime < SINGLE_TAP_MAX_DURATION) {
            handler.postDelayed(verifiedSingleTapRunnable, DOUBLE_TAP_TIMEOUT)
        }

        // The up event is saved even after a double tap, so a quick third tap can pair with the
        // second as another double tap.
        removeSavedTapUpEvent()
        // obtain makes a copy because the framework reuses the event it passes in. The copy must
        // be recycled, which removeSavedTapUpEvent does.
        firstTapUpEvent = MotionEvent.obtain(event)
    }

    /**
     * Each down restarts the 300 ms timer, so the confirmed single tap fires only 300 ms after the
     * latest down.
     */
    private fun onTapDownEvent(event: MotionEvent) {
        removeSingleTapConfirmedRunnable()
        handler.postDelayed(singleTapConfirmedRunnable, DOUBLE_TAP_TIMEOUT)

        removeSavedTapDownEvent()
        tapDownEvent = MotionEvent.obtain(event)
    }

    private fun isDoubleTap(event: MotionEvent): Boolean {
        val previousTap = firstTapUpEvent ?: return false

        // The two ups must be 40 to 300 ms apart, inclusive, and closer than the double-tap slop.
        // Squared distances avoid a square root: with a slop of 100 px, the limit is 10000, and
        // offsets of 30 and 40 give 2500, which counts as a double tap.
        val vc = ViewConfiguration.get(video.context)
        val scaledTouchSlopSquared = vc.scaledDoubleTapSlop * vc.scaledDoubleTapSlop

        val deltaTime = event.eventTime - previousTap.eventTime

        return (deltaTime <= DOUBLE_TAP_TIMEOUT && deltaTime >= DOUBLE_TAP_MIN_TIME
                && run {
            // Coordinates are truncated to ints before subtracting.
            val deltaX = previousTap.x.toInt() - event.x.toInt()
            val deltaY = previousTap.y.toInt() - event.y.toInt()

            deltaX * deltaX + deltaY * deltaY < scaledTouchSlopSquared
        })
    }

    /**
     * Sets the last fling animation, which is cancelled if still running when a double tap resets the scale
     *
     * @param animator the last fling animator
     */
    fun setLastFlingAnimation(animator: Animator) {
        this.lastFlingAnimation = animator
    }

    /**
     * Removes the saved tap up MotionEvent
     */
    fun removeSavedTapUpEvent() = firstTapUpEvent?.let {
        it.recycle()
        firstTapUpEvent = null
    }

    /**
     * Removes the runnable that handles a single tap being confirmed.
     *
     * Must be called at the start of an onTouchEvent to ensure it doesn't
     * trigger when it's not wanted.
     */
    fun removeSingleTapConfirmedRunnable() = handler.removeCallbacks(singleTapConfirmedRunnable)

    private fun removeVerifiedSingleTapRunnable() = handler.removeCallbacks(verifiedSingleTapRunnable)

    private fun removeSavedTapDownEvent() = tapDownEvent?.let {
        it.recycle()
        tapDownEvent = null
    }

    private fun onDoubleTapped(motionEventX: Float) {
        // When zoomed in, a double tap resets the scale to 1. A running fling is cancelled first
        // so it does not move the view during the snap-back. Listeners get onScaleChanged at once
        // and onSynchronizedScaleChanged only after both axis animations end.
        if (video.scaleX > 1) {
            if (lastFlingAnimation?.isRunning == true) {
                lastFlingAnimation?.cancel()
            }

            VideoGestureUtil.startSnapBackAnimation(video, 1f, object : MultiAnimationProgressListener(2) {
                override fun onAnimationCompleted() {
                    onScaledChangedListenerSet.forEach {
                        it.onSynchronizedScaleChanged(1f)
                    }
                }
            })

            onScaledChangedListenerSet.forEach {
                it.onScaleChanged(1f)
            }
        } else {
            // When not zoomed, onDoubleTap always fires, and the positional callbacks fire as
            // well.
            onDoubleTapListener?.onDoubleTap()

            // The tap position is a percentage of the view width. For example, x = 100 on a 400 px
            // view gives 25, which falls in the rewind range. Values strictly between 33 and 66
            // trigger neither positional callback.
            val percentWidthAtEvent = 100 * motionEventX / video.width
            if (PERCENT_TAP_REWIND_RANGE.contains(percentWidthAtEvent))
                onDoubleTapPositionalListener?.onDoubleTapToRewind()
            else if (PERCENT_TAP_FORWARD_RANGE.contains(percentWidthAtEvent))
                onDoubleTapPositionalListener?.onSingleTapToFastForward()
        }
    }

    fun onLongPressed(view: View, event: MotionEvent) = onLongPressedListener?.onLongPressed(view, event)

    /**
     * The action to perform when a tap should definitely be a single tap & not the first part of a double tap
     */
    private fun onSingleTapConfirmed(): Boolean? = onSingleTapConfirmedListener?.onTouch(video, tapDownEvent)

    /**
     * The action to perform after determining that a single tap was definitely not the first part of a double tap
     */
    private fun onVerifiedSingleTap() = onDoubleTapListener?.onSingleTap()

    companion object {
        // The ranges are closed, so taps at exactly 33 or 66 percent still count.
        private val PERCENT_TAP_REWIND_RANGE: ClosedFloatingPointRange<Float> = 0f..33f
        private val PERCENT_TAP_FORWARD_RANGE: ClosedFloatingPointRange<Float> = 66f..100f

        // Timings in milliseconds
        private const val SINGLE_TAP_MAX_DURATION: Long = 200L
        private const val DOUBLE_TAP_TIMEOUT: Long = 300L
        private const val DOUBLE_TAP_MIN_TIME: Long = 40L
    }
}
