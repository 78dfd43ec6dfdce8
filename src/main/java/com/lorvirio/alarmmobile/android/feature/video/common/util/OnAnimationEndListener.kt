package com.lorvirio.alarmmobile.android.feature.video.common.util

import android.view.animation.Animation

/**
 * Convenience class to create an animation listener that initiates a function after the animation is completed.
 */
class OnAnimationEndListener(private val delegate: (Animation?) -> Unit) : Animation.AnimationListener {
    /**
     * Only the end event reaches the delegate, passing the possibly null animation through. Start
     * and repeat are ignored.
     */
    override fun onAnimationEnd(animation: Animation?) = delegate.invoke(animation)
    override fun onAnimationRepeat(animation: Animation?) = Unit
    override fun onAnimationStart(animation: Animation?) = Unit
}
