/*
 * Extension functions fade, scale and slide views with property animators, and ViewAnimator2
 * exposes the fades as static calls. All fades go through one builder, which skips views already
 * in the target state and sets visibility around the alpha change.
 */
package app.util2

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.animation.doOnEnd
import app.resources2.R2

fun View.fadeIn() {
    animateFade(this, 0f, 1f)
}

fun List<View>.fadeInAll() {
    animateFadeAll(this, 0f, 1f)
}

fun View.fadeOut() {
    animateFade(this, 1f, 0f)
}

fun List<View>.fadeOutAll() {
    animateFadeAll(this, 1f, 0f)
}

fun View.playScaleAnimation() {
    val scaleAnimation = AnimatorInflater.loadAnimator(
        context,
        R2.AnimatorResources.animator_view_scale
    )
    scaleAnimation.setTarget(this)
    scaleAnimation.start()
}

fun View.playFadeInAnimation() {
    val fadeInAnimation = AnimatorInflater.loadAnimator(
        context,
        android.R.animator.fade_in
    )
    // Replaces the animator's own duration with the platform's short animation time.
    fadeInAnimation.duration = context.resources.getInteger(
        android.R.integer.config_shortAnimTime
    ).toLong()
    fadeInAnimation.setTarget(this)
    fadeInAnimation.start()
}

fun View.slideInFromTop(callback: Callback? = null) {
    // Does nothing when the view is already visible, so repeated calls do not restart the slide.
    if (visibility == View.VISIBLE) return

    // The view starts one full height above its resting place. A view that has not been laid out
    // yet has height 0 and does not move.
    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, -height.toFloat(), 0.0f).apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                callback?.run()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }.start()
}

fun View.slideOutToTop(callback: Callback? = null) {
    // Does nothing when the view is not visible.
    if (visibility != View.VISIBLE) return

    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0.0f, -height.toFloat()).apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // INVISIBLE keeps the view's layout space, unlike the fades, which use GONE. A
                // cancelled animator still reaches onAnimationEnd, so this line and the callback
                // run in that case too.
                visibility = View.INVISIBLE
                callback?.run()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }.start()
}

/**
 * Returns null when there is nothing to do, which lets callers skip starting an animator. The
 * animation lasts 300 ms.
 */
private fun createFadeAnimator(
    view: View,
    start: Float,
    end: Float
): ObjectAnimator? {
    // && binds tighter than ||. A fade in is skipped for a visible view, and a fade out is skipped
    // for an invisible or gone view.
    if (end == 1f && view.visibility == View.VISIBLE || end == 0f && (view.visibility == View.INVISIBLE || view.visibility == View.GONE)) return null

    return ObjectAnimator.ofFloat(view, View.ALPHA, start, end).apply {
        duration = 300
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (end == 1f) {
                    // Resetting alpha before making the view visible keeps it from flashing at its
                    // old opacity.
                    view.alpha = start
                    view.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (end == 0f) {
                    view.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}

private fun animateFade(view: View, start: Float, end: Float) {
    createFadeAnimator(view, start, end)?.start()
}

private fun animateFadeAll(views: List<View>, start: Float, end: Float) {
    // Views already in the target state are dropped, so the set starts only the fades that have
    // work to do.
    val animatorList = views.mapNotNull { view ->
        createFadeAnimator(view, start, end)
    }

    AnimatorSet().apply {
        playTogether(animatorList)
    }.start()
}

/**
 * The fades above under the names that views and controllers call them by.
 */
object ViewAnimator2 {
    @JvmStatic
    fun show(view: View) = view.fadeIn()

    @JvmStatic
    fun hide(view: View) = view.fadeOut()

    /** Fades the view out and then runs the callback. */
    @JvmStatic
    fun hideWithEndAction(view: View, callback: Callback) =
        createFadeAnimator(view, 1f, 0f)?.apply { doOnEnd { callback.run() } }?.start()
            ?: callback.run()

    @JvmStatic
    fun showAll(views: List<View>) = views.fadeInAll()

    @JvmStatic
    fun hideAll(views: List<View>) = views.fadeOutAll()

    @JvmStatic
    fun animateIn(view: View) = view.fadeIn()

    @JvmStatic
    fun animateOut(view: View) = view.fadeOut()
}
