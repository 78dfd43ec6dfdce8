package com.lorvirio.alarmmobile.android.util

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Expands and collapses a view by animating its height. Collapsed, the view keeps the height of
 * its header when the header lies inside it, and is hidden otherwise; expanded, it takes its full
 * measured height. The arrow points down when collapsed and is turned 180 degrees when expanded.
 * Each performAnimation call toggles isExpanded before the animation runs.
 */
class SlideUpDownAnimationHelper @JvmOverloads constructor(
    private val view: View,
    private val header: View? = null,
    private val arrow: View? = null,
    lifecycleOwner: LifecycleOwner? = null
) {
    constructor(view: View, lifecycleOwner: LifecycleOwner) : this(view, null, null, lifecycleOwner)

    var isExpanded: Boolean = true

    private var openAnimationListener: Animation.AnimationListener? = null
    private var closeAnimationListener: Animation.AnimationListener? = null
    private var lastAnimation: Animation? = null

    init {
        // The running animation is dropped with the owner, so it never outlives its screen.
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancelAndResetLastAnimation()
        })
    }

    fun setOpenAnimationListener(listener: Animation.AnimationListener?) {
        openAnimationListener = listener
    }

    fun setCloseAnimationListener(listener: Animation.AnimationListener?) {
        closeAnimationListener = listener
    }

    /**
     * Toggles the view. durationScale multiplies the standard duration: 0 applies the new state at
     * once (used to restore a state), 1 animates it normally.
     */
    @JvmOverloads
    fun performAnimation(durationScale: Float = 1f) {
        val startHeight = view.height
        val endHeight = if (isExpanded) collapsedHeight() else expandedHeight()
        animate(startHeight, endHeight, (ANIMATION_DURATION_MS * durationScale).toLong().coerceAtLeast(0L))
    }

    /**
     * Toggles the view, animating its height from startHeight to endHeight.
     */
    fun performAnimation(startHeight: Int, endHeight: Int) {
        animate(startHeight, endHeight, ANIMATION_DURATION_MS)
    }

    /**
     * Stops a running animation where it is; the view keeps the height it had reached.
     */
    fun cancelAndResetLastAnimation() {
        lastAnimation?.setAnimationListener(null)
        lastAnimation?.cancel()
        view.clearAnimation()
        lastAnimation = null
    }

    /**
     * Turns the arrow back to its collapsed (start) position.
     */
    fun rotateToStartGlyph() {
        arrow?.rotation = 0f
    }

    /**
     * Turns the given glyph to match the current state.
     */
    fun updateToggleButtonGlyph(glyph: View) {
        glyph.rotation = if (isExpanded) EXPANDED_ROTATION else 0f
    }

    private fun animate(startHeight: Int, endHeight: Int, durationMs: Long) {
        cancelAndResetLastAnimation()
        isExpanded = !isExpanded
        val expanding = isExpanded
        val hideWhenDone = !expanding && endHeight == 0

        view.visibility = View.VISIBLE
        val animation = HeightAnimation(startHeight, endHeight).apply { duration = durationMs }
        val listener = if (expanding) openAnimationListener else closeAnimationListener
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                listener?.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animation) {
                if (expanding) {
                    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                } else if (hideWhenDone) {
                    view.visibility = View.GONE
                }
                lastAnimation = null
                listener?.onAnimationEnd(animation)
            }

            override fun onAnimationRepeat(animation: Animation) {
                listener?.onAnimationRepeat(animation)
            }
        })
        arrow?.animate()?.rotation(if (expanding) EXPANDED_ROTATION else 0f)?.setDuration(durationMs)?.start()
        lastAnimation = animation
        view.startAnimation(animation)
    }

    private fun collapsedHeight(): Int = if (header != null && isInsideView(header)) header.height else 0

    private fun isInsideView(child: View): Boolean {
        var parent = child.parent
        while (parent != null) {
            if (parent === view) return true
            parent = parent.parent
        }
        return false
    }

    private fun expandedHeight(): Int {
        val width = (view.parent as? View)?.width ?: view.width
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }

    private fun setHeight(height: Int) {
        view.layoutParams?.let {
            it.height = height
            view.layoutParams = it
        }
    }

    private inner class HeightAnimation(private val from: Int, private val to: Int) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            setHeight(from + ((to - from) * interpolatedTime).toInt())
        }

        override fun willChangeBounds(): Boolean = true
    }

    companion object {
        private const val ANIMATION_DURATION_MS = 300L
        private const val EXPANDED_ROTATION = 180f
    }
}
