package app.util2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context

/**
 * This is a timer class that normally uses a value animator for progress tracking. This animator
 * is disabled, if device has such setting.
 */
class PanicProgressTimer(
    millisDuration: Long,
    millisInterval: Long,
    private val valueAnimatorMax: Int,
    interpolator: TimeInterpolator,
    context: Context
) {
    /**
     * Decided once, at construction. Changing the system setting later does not switch an existing
     * timer.
     */
    private val useAnimator: Boolean =
        !ColorAnimations.isAnimationDisabled(context)

    private var progressListener: ProgressListener? = null
    private var valueAnimator: ValueAnimator? = null
    private var countdownTimer: CountdownTimer? = null

    init {
        if (useAnimator) {
            // Create an animator if necessary.
            valueAnimator = ValueAnimator.ofInt(0, valueAnimatorMax)

            // Set the duration and interpolation of the animation.
            valueAnimator?.duration = millisDuration
            valueAnimator?.interpolator = interpolator
        } else {
            // Create a timer if necessary.
            countdownTimer = CountdownTimer(millisDuration, millisInterval)
            // progressListener is still null at this point. setProgressListener hands the real
            // listener to the timer.
            countdownTimer?.listener = progressListener
        }
    }

    /**
     * Cancels the timer or the animation.
     */
    fun cancel() {
        if (useAnimator) {
            valueAnimator?.cancel()
        } else {
            countdownTimer?.cancel()
        }
    }

    /**
     * Sets the progress listener.
     *
     * @param listener
     */
    fun setProgressListener(listener: ProgressListener?) {
        progressListener = listener

        if (useAnimator) {
            valueAnimator?.removeAllUpdateListeners()
            valueAnimator?.removeAllListeners()
            valueAnimator?.addUpdateListener {
                // For example, an animated value of 400 with a max of 1000 reports 0.4.
                val progress = (it.animatedValue as Int).toFloat() / valueAnimatorMax
                listener?.onProgress(progress)
            }
            // ValueAnimator.cancel calls onAnimationCancel and then onAnimationEnd, so listeners
            // see onCancel followed by onEnd.
            valueAnimator?.addListener(ProgressAnimatorListener(listener))
        } else {
            countdownTimer?.listener = listener
        }
    }

    /**
     * Starts the animation or timer.
     */
    fun start() {
        if (useAnimator) {
            valueAnimator?.start()
        } else {
            countdownTimer?.start()
        }
    }

    private class ProgressAnimatorListener constructor(private val listener: ProgressListener?) :
        AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            listener?.onCancel()
        }

        override fun onAnimationEnd(animation: Animator) {
            listener?.onEnd()
        }

        override fun onAnimationStart(animation: Animator) {
            listener?.onStart()
        }
    }
}
