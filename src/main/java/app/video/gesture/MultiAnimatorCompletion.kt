/*
 * Collects end notifications from a fixed set of animator listeners and calls onAllFinished once
 * every listener has seen its animation end. Callers attach getFirstListener and getLastListener
 * to separate animators.
 */
package app.video.gesture

import android.animation.Animator

abstract class MultiAnimatorCompletion(private val numAnimations: Int) {

    companion object

    private val listeners = List(numAnimations) {
        CompletionListener()
    }

    fun getFirstListener(): Animator.AnimatorListener {
        return listeners[0]
    }

    fun getLastListener(): Animator.AnimatorListener {
        // With one animation the first and last listener are the same object, and
        // MultiAnimatorCompletion(2) hands out two separate ones.
        return if (numAnimations == 1) listeners[0] else listeners[1]
    }

    abstract fun onAllFinished()

    private fun tryComplete()
    {
        for (listener in listeners)
        {
            if (!listener.isFinished())
            {
                return
            }
        }
        onAllFinished()
    }

    inner class CompletionListener: Animator.AnimatorListener {

        private var finished = false
        fun isFinished(): Boolean {
            return finished
        }

        /**
         * A cancel needs no handling here because Android's Animator.cancel also delivers
         * onAnimationEnd, so a cancelled animation still counts as finished.
         */
        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
            finished = true
            tryComplete()
        }

        override fun onAnimationRepeat(animator: Animator) {}

        override fun onAnimationStart(animator: Animator) {}

    }

}
