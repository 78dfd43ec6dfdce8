/*
 * Animator listener that ignores start, repeat and cancel and, when an animation ends, passes the
 * stored view to the optional callback; a null callback makes the end do nothing.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view

import android.animation.Animator
import android.view.View

class AnimatorEndListener(
    private val endAnimationMethod: ((View) -> Unit)?,
    private val view: View
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        endAnimationMethod?.invoke(view)
    }
}
