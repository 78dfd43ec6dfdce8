package com.lorvirio.alarmmobile.android.util

import app.util2.ProgressListener
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context

/**
 * Countdown animation utility to take device animation settings into account. Uses ValueAnimator when feasible, falls back to AsyncCountDownTimer otherwise.
 *
 * @param millisInFuture initial timer value
 * @param countDownInterval callback interval in milliseconds
 * @param valueAnimatorMax max value to be used with animators
 * @param interpolator interpolator
 * @param context [Context] used to check the device animation settings
 */
class CountdownAnimator(
    millisInFuture: Long,
    countDownInterval: Long,
    private val valueAnimatorMax: Int,
    interpolator: TimeInterpolator,
    context: Context
) {
    private var listener: ProgressListener? = null
    private val useValueAnimator: Boolean
    private var valueAnimator: ValueAnimator? = null
    private var timer: AsyncCountDownTimer? = null

    /**
     * Sets listener
     * @param listener ProgressListener to listen to events
     */
    fun setListener(listener: ProgressListener?) {
        this.listener = listener
        if (useValueAnimator) {
            // Listeners are added, not replaced, so each setListener call adds another pair and
            // earlier ones keep firing.
            valueAnimator?.addUpdateListener { animation ->
                val progress = (animation.animatedValue as Int).toFloat() / valueAnimatorMax
                listener?.onProgress(progress)
            }
            valueAnimator?.addListener(ProgressAnimatorListener(listener))
        } else {
            timer?.setListener(listener)
        }
    }

    /**
     * Starts Countdown
     */
    fun start() {
        if (useValueAnimator) {
            valueAnimator?.start()
        } else {
            timer?.start()
        }
    }

    /**
     * Cancels Countdown
     */
    fun cancel() {
        if (useValueAnimator) {
            valueAnimator?.cancel()
        } else {
            timer?.cancel()
        }
    }

    init {
        // Chosen once at construction. A later change to device settings doesn't switch paths.
        useValueAnimator = !AlarmAnimationUtils.areAnimatorAnimationsTurnedOffOnDevice(context)
        if (useValueAnimator) {
            valueAnimator = ValueAnimator.ofInt(0, valueAnimatorMax)
            // countDownInterval is only used by the timer. The animator reports progress every
            // frame instead.
            valueAnimator?.duration = millisInFuture
            valueAnimator?.interpolator = interpolator
        } else {
            timer = AsyncCountDownTimer(millisInFuture, countDownInterval)
            // Init runs after listener is set to null, so this is always null. The real listener
            // arrives through setListener.
            timer?.setListener(listener)
        }
    }
}
