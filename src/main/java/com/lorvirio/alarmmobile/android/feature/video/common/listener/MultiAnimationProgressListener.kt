package com.lorvirio.alarmmobile.android.feature.video.common.listener

import android.animation.Animator

/**
 * A listener for multiple animations
 *
 * Once all of the animations have reached their end, this listener's onAnimationCompleted method
 * gets called. If an instance method that is called in the onAnimationCompleted method is taking
 * arguments from the calling object, those attributes will never be responsible for calling that
 * method. For example, if [VideoScaleListener] is passing in its current scale factor, the scale
 * factor given would always be the [VideoScaleListener]'s current scale factor.
 *
 * @property numAnimations the total of animations to track
 */
internal abstract class MultiAnimationProgressListener(private val numAnimations: Int) {
    private inner class AnimationProgressListener : Animator.AnimatorListener {
        var isAnimationCompleted: Boolean = false
            private set

        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            isAnimationCompleted = true
            setAnimationCompleted()
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    /**
     * One completion tracker per animation. numAnimations must be at least 1, or the [0] lookups
     * below throw.
     */
    private val animProgressListeners = (0 until numAnimations).map { AnimationProgressListener() }

    /**
     * Fires once every tracker has ended. Flags are never reset, so any later end callback fires
     * onAnimationCompleted again.
     */
    private fun setAnimationCompleted() {
        if (animProgressListeners.all { it.isAnimationCompleted })
            onAnimationCompleted()
    }

    /**
     * What would normally be called in the Animator.AnimatorListener.onAnimationEnd method
     */
    abstract fun onAnimationCompleted()

    /**
     * the animation listener for the x axis
     */
    val animatorListenerX: Animator.AnimatorListener = animProgressListeners[0]

    /**
     * the animation listener for the y axis
     */
    val animatorListenerY: Animator.AnimatorListener = if (numAnimations == 1) animProgressListeners[0] else animProgressListeners[1]
}
