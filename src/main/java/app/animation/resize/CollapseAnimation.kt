/*
 * Collapses a view by shrinking its layout height from its measured height toward zero on each
 * frame, then sets it to GONE on the last frame. The run time comes from the scroll duration for
 * that height and multiplier, capped by the delay for the view. getDefaultDuration reports a fixed
 * 250 ms.
 */
package app.animation.resize

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import app.animation4.animationDelayForView
import app.animation4.scrollDurationForDistance

/**
 * An animation that shrinks a view's height to zero and then hides it.
 */
class CollapseAnimation(
    viewToCollapse: View,
    multiplier: Float = 1.5f
) : Animation(),
    DurationProvider {
    private val view: View
    private val collapsedHeight: Int
    private val duration: Long

    init {
        view = viewToCollapse
        // The measured height is read once here, so the view must already be measured when the
        // animation is built.
        collapsedHeight = view.measuredHeight
        duration = ANIMATION_DURATION
        setDuration(
            scrollDurationForDistance(
                collapsedHeight,
                this.view,
                multiplier
            )
        )
        restrictDuration(animationDelayForView(this.view))
        interpolator = AccelerateDecelerateInterpolator()
    }

    override fun getDefaultDuration(): Long = duration

    override fun applyTransformation(
        interpolatedTime: Float,
        t: Transformation
    ) {

        val visible = interpolatedTime == 1f
        if (visible) {
            with(view) {
                visibility = View.GONE
            }
            return
        }
        with(view) {
            // The height falls linearly with interpolated time, for example 200 - (200 *
            // 0.25).toInt() = 150 px.
            layoutParams.height = collapsedHeight - ((collapsedHeight * interpolatedTime).toInt())
            requestLayout()
        }
    }

    private companion object {
        private const val ANIMATION_DURATION = 250L
    }
}
