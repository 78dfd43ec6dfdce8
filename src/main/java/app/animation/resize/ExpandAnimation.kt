/*
 * Grows a view from one pixel to a target height, then restores a flexible height. Construction
 * measures the view at its parent's width with unbounded height and picks the target height. It
 * then shows the view and sets the duration from the target height. Each frame sets the layout
 * height to that fraction of the target.
 */
package app.animation.resize

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * An animation that grows a view from a height of one pixel to its measured height. The view
 * is measured against its parent's measured width, so the parent should already be measured.
 */
class ExpandAnimation(viewToExpand: View, multiplier: Float) : Animation() {
    private val view = viewToExpand
    private var targetHeight = 0
    private var matchParent = false

    init {
        // The parent must be a View, or this cast throws.
        val parentView = viewToExpand.parent as View
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            parentView.measuredWidth, View.MeasureSpec.EXACTLY)

        // An unspecified height spec lets the view report its full natural height.
        val wrapHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        viewToExpand.measure(widthSpec, wrapHeightSpec)

        computeHeights(viewToExpand, parentView)

        // The view becomes visible at one pixel, so the first frame does not flash it at full
        // size.
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        // This must follow computeHeights, since the duration uses targetHeight.
        duration = computeDuration(viewToExpand, multiplier)
        interpolator = AccelerateDecelerateInterpolator()
    }

    private fun computeDuration(viewToExpand: View, multiplier: Float): Long {
        val density = viewToExpand.context.resources.displayMetrics.density
        // The duration is the target height in dp times the multiplier, for example 300 px at
        // density 2 gives 150 dp, times 1.5 gives 225 ms.
        return ((targetHeight / density) * multiplier).toLong()
    }

    private fun computeHeights(viewToExpand: View, parentView: View) {
        targetHeight = viewToExpand.measuredHeight
        // A view shorter than its parent grows to the parent's height and ends as MATCH_PARENT
        // instead of WRAP_CONTENT.
        if (targetHeight < parentView.measuredHeight) {
            targetHeight = parentView.measuredHeight
            matchParent = true
        }
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        var param = matchParent.let { isMatchParent ->
            if (isMatchParent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // On the last frame the fixed pixel height is dropped for MATCH_PARENT or WRAP_CONTENT, so
        // the view can still resize when its content changes.
        if (interpolatedTime != 1f) {
            param = (targetHeight * interpolatedTime).toInt()
        }

        with(view) {
            layoutParams.height = param
            requestLayout()
        }
    }
}
