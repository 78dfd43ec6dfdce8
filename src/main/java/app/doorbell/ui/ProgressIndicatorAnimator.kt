/*
 * Drives a circular progress indicator that fills from 0 to 100 over the system long-press timeout
 * and drains back when stopped. It listens to both of its own animators and copies each animated
 * value into the view's progress. startIfEnabled and stopIfRunning act only after
 * setAnimationEnabled(true), and they use the animating flag to avoid restarting or stopping
 * twice. stop and stopAnimation ignore both checks.
 */
package app.doorbell.ui

import android.animation.ValueAnimator
import android.view.ViewConfiguration
import branding.BrandingDelegate
import com.google.android.material.progressindicator.CircularProgressIndicator

internal class ProgressIndicatorAnimator(private val progressView: CircularProgressIndicator) : ValueAnimator.AnimatorUpdateListener {
    private val increaseAnimator = ValueAnimator.ofInt(0, 100)
    private val decreaseAnimator = ValueAnimator.ofInt(100, 0)
    private var animating = false

    init {
        val brandingDelegate = BrandingDelegate()
        progressView.setIndicatorColor(brandingDelegate.getToolbarColor(progressView.context))
        progressView.max = 100
        increaseAnimator.setDuration(LONG_PRESS_TIMEOUT)
        increaseAnimator.addUpdateListener(this)
        decreaseAnimator.setDuration(LONG_PRESS_TIMEOUT)
        decreaseAnimator.addUpdateListener(this)
    }

    fun stopIfRunning() {
        if (animationEnabled && animating) {
            stopAnimation(true)
        }
    }

    fun startIfEnabled() {
        if (animationEnabled && !animating) {
            decreaseAnimator.cancel()
            increaseAnimator.start()
            animating = true
        }
    }
    private var animationEnabled = false

    fun stop() {
        stopAnimation(true)
    }

    /**
     * The drain starts from the current progress, so stopping at 40 animates from 40 to 0, still
     * over the full timeout; with animate false, progress jumps straight to 0.
     */
    fun stopAnimation(animate: Boolean) {
        increaseAnimator.cancel()
        if (animate) {
            decreaseAnimator.setIntValues(progressView.progress, 0)
            decreaseAnimator.start()
        } else {
            progressView.progress = 0
        }
        animating = false
    }

    fun setAnimationEnabled(enabled: Boolean) {
        animationEnabled = enabled
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        progressView.progress = value
    }

    companion object {
        private val LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout().toLong()
    }
}
