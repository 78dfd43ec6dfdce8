/*
 * View extension functions that start scale, fade and vertical slide animations. The slides run
 * only when visibility needs to change: sliding down needs a view that is not VISIBLE and shows it
 * at start, while sliding up needs a VISIBLE view, hides it at the end, then notifies the optional
 * listener. Every alpha animation is built by createAlphaAnimation, which first cancels any list
 * fade-out still recorded for that view in a weak map. This keeps an older fade-out from setting
 * the view to GONE after a newer fade has started.
 */
package com.lorvirio.alarmmobile.android.util

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.lorvirio.alarmmobile.android.R
import java.util.WeakHashMap

fun View.animateScale() {
    val scaleAnimator = AnimatorInflater.loadAnimator(context, R.animator.animator_view_scale)
    scaleAnimator.setTarget(this)
    scaleAnimator.start()
}

fun View.animateShortFadeIn() {
    val fadeInAnimation = AnimatorInflater.loadAnimator(context, android.R.animator.fade_in)
    // Overrides the inflated fade_in duration with the system short animation time.
    fadeInAnimation.duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    fadeInAnimation.setTarget(this)
    fadeInAnimation.start()
}

fun View.animateSlidingDownFromOutsideTop() {
    val view = this
    if (view.visibility != View.VISIBLE) {
        // Starts one view height above the resting place, e.g. a 120 px view moves from
        // translationY -120 to 0; an unmeasured view has height 0 and just appears.
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.height * -1f, 0f)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                view.setVisibilityVisibleOrInvisible(true)
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }
}

fun View.animateSlidingUpToOutsideTop(endSlidingListener: EndSlidingListener? = null) {
    val view = this
    if (view.visibility == View.VISIBLE) {
        // The view stays visible while sliding to -height and is hidden only once the animation
        // ends.
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, view.height * -1f)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                view.setVisibilityVisibleOrInvisible(false)
                endSlidingListener?.onAnimationEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }
}

/**
 * Unlike the list version, this leaves the view VISIBLE at alpha 0 and is not recorded in
 * runningFadeOuts.
 */
fun View.animateFadeOut() {
    runAlphaAnimation(this, alphaStart = 1f, alphaEnd = 0f)
}

fun View.animateFadeIn() {
    runAlphaAnimation(this, alphaStart = 0f, alphaEnd = 1f)
}

/**
 * Each view's fade-out still running, so that a later fade of the view stops it before it hides the view.
 */
private val runningFadeOuts = WeakHashMap<View, Animator>()

fun List<View>.animateFadeOut() {
    // Each view is hidden when its own fade ends, unless a later fade of it has taken over.
    forEach { view ->
        val animator = createAlphaAnimation(view, alphaStart = 1f, alphaEnd = 0f)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Cancelling also fires onAnimationEnd, but createAlphaAnimation removes the entry
                // before cancelling, so the identity check fails and a superseded fade-out does
                // not hide the view.
                if (runningFadeOuts[view] === animation) {
                    runningFadeOuts.remove(view)
                    view.visibility = View.GONE
                }
            }
        })
        // Recorded after createAlphaAnimation has removed and cancelled any earlier fade-out of
        // this view.
        runningFadeOuts[view] = animator
        animator.start()
    }
}

fun List<View>.animateFadeIn() {
    runAlphaAnimations(this, alphaStart = 0f, alphaEnd = 1f)
}

private fun runAlphaAnimation(view: View, alphaStart: Float, alphaEnd: Float) {
    createAlphaAnimation(view, alphaStart, alphaEnd).start()
}

/**
 * All views fade together in one AnimatorSet, each with the same 300 ms animator.
 */
private fun runAlphaAnimations(list: List<View>, alphaStart: Float, alphaEnd: Float) {
    val animatorSet = AnimatorSet()
    val objectAnimators = list.map { view ->
        createAlphaAnimation(view, alphaStart, alphaEnd)
    }
    animatorSet.playTogether(objectAnimators)
    animatorSet.start()
}

private fun createAlphaAnimation(view: View, alphaStart: Float, alphaEnd: Float): ObjectAnimator {
    // Stops a pending list fade-out so it cannot set this view to GONE once the new fade has
    // started.
    runningFadeOuts.remove(view)?.cancel()
    // Alpha and visibility are set before the start so the view shows at the starting value right
    // away.
    view.alpha = alphaStart
    view.visibility = View.VISIBLE
    val animator = ObjectAnimator.ofFloat(view, View.ALPHA, alphaStart, alphaEnd)
    animator.duration = 300
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) { }
        override fun onAnimationEnd(animation: Animator) { }
        override fun onAnimationCancel(animation: Animator) { }
        override fun onAnimationRepeat(animation: Animator) { }
    })
    return animator
}
