package app.ui

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AnimationUtils
import android.widget.ProgressBar

/**
 * Small view helpers: blinking and cross-fading views, hit tests and plain views built in code.
 */
object TextBlinkUtils {

    /** Fades the views out and back in once over [duration] ms. */
    @JvmStatic
    fun blink(duration: Long, vararg views: View) {
        for (view in views) {
            view.animate().cancel()
            view.alpha = 1f
            view.animate().alpha(0f).setDuration(duration / 2).withEndAction {
                view.animate().alpha(1f).setDuration(duration / 2).start()
            }.start()
        }
    }

    /** Starts the views' marquee after [delay] ms: a TextView scrolls its marquee only while selected. */
    @JvmStatic
    fun startMarqueeDelayed(delay: Long, vararg views: View) {
        for (view in views) view.postDelayed({ view.isSelected = true }, delay)
    }

    /**
     * Shows a hidden [view] for a moment: it fades in over [fadeDuration] ms, stays for
     * [visibleDuration] ms, then fades out again and ends invisible.
     */
    @JvmStatic
    fun blink(view: View, fadeDuration: Long, visibleDuration: Long) {
        view.animate().cancel()
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setStartDelay(0).setDuration(fadeDuration / 2).withEndAction {
            view.animate().alpha(0f).setStartDelay(visibleDuration).setDuration(fadeDuration / 2).withEndAction {
                view.visibility = View.INVISIBLE
                view.alpha = 1f
            }.start()
        }.start()
    }

    /** Fades [viewIn] in and [viewOut] out over [duration] ms; [viewOut] ends with [outVisibility]. */
    @JvmStatic
    fun crossFade(viewIn: View, viewOut: View, outVisibility: Int, duration: Long) {
        viewIn.alpha = 0f
        viewIn.visibility = View.VISIBLE
        viewIn.animate().alpha(1f).setDuration(duration).start()
        viewOut.animate().alpha(0f).setDuration(duration).withEndAction {
            viewOut.visibility = outVisibility
            viewOut.alpha = 1f
        }.start()
    }

    /** As above, after [startDelay] ms and with [interpolator] on both fades. */
    @JvmStatic
    fun crossFade(viewIn: View, viewOut: View, outVisibility: Int, duration: Long, startDelay: Long, interpolator: TimeInterpolator) {
        viewIn.alpha = 0f
        viewIn.visibility = View.VISIBLE
        viewIn.animate().alpha(1f).setStartDelay(startDelay).setDuration(duration).setInterpolator(interpolator).start()
        viewOut.animate().alpha(0f).setStartDelay(startDelay).setDuration(duration).setInterpolator(interpolator).withEndAction {
            viewOut.visibility = outVisibility
            viewOut.alpha = 1f
        }.start()
    }

    /** Whether the point ([x], [y]), in the coordinates of the view's parent, lies inside [view]. */
    @JvmStatic
    fun isPointInside(view: View, x: Int, y: Int): Boolean {
        val left = view.left + view.translationX.toInt()
        val top = view.top + view.translationY.toInt()
        return x >= left && x <= left + view.width && y >= top && y <= top + view.height
    }

    /** The view's bounds on the screen. */
    @JvmStatic
    fun getViewRect(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    /** A full-width line of one pixel, drawn with the theme's list divider. */
    @JvmStatic
    fun createSeparator(context: Context): View = View(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        background = attrs.getDrawable(0)
        attrs.recycle()
    }

    /** An indeterminate spinner. */
    @JvmStatic
    fun createView(context: Context): View = ProgressBar(context).apply { isIndeterminate = true }

    /** An empty view that holds a place in a layout. */
    @JvmStatic
    fun createPlaceholder(context: Context): View = View(context)

    /** Plays the animation resource [animRes] on [view] over [duration] ms. */
    @JvmStatic
    fun playAnimation(view: View, duration: Long, animRes: Int) {
        view.startAnimation(AnimationUtils.loadAnimation(view.context, animRes).apply { this.duration = duration })
    }

    /** Slides [view] in from [width] px to its side, to where the layout puts it. */
    @JvmStatic
    fun animateViewIn(view: View, width: Int) {
        view.animate().cancel()
        view.translationX = width.toFloat()
        view.visibility = View.VISIBLE
        view.animate().translationX(0f).setDuration(shortDuration(view.context)).setListener(null).start()
    }

    /** Slides [view] out to its side by its width; it ends gone, back in place. */
    @JvmStatic
    fun animateViewOut(context: Context?, view: View) {
        view.animate().cancel()
        view.animate().translationX(view.width.toFloat()).setDuration(shortDuration(context ?: view.context)).withEndAction {
            view.visibility = View.GONE
            view.translationX = 0f
        }.start()
    }

    /** Slides the drawer [view] down out of sight by its height; it ends gone, back in place. */
    @JvmStatic
    fun animateDrawerOut(context: Context?, view: View) {
        view.animate().cancel()
        view.animate().translationY(view.height.toFloat()).setDuration(shortDuration(context ?: view.context)).withEndAction {
            view.visibility = View.GONE
            view.translationY = 0f
        }.start()
    }

    /**
     * Moves [view] vertically from [from] to [to] px and returns the running animator, so that the
     * caller can listen for its end.
     */
    @JvmStatic
    fun animateTranslation(view: View, from: Int, to: Int): ViewPropertyAnimator {
        view.animate().cancel()
        view.translationY = from.toFloat()
        view.visibility = View.VISIBLE
        return view.animate().translationY(to.toFloat()).setDuration(shortDuration(view.context)).also { it.start() }
    }

    private fun shortDuration(context: Context): Long =
        context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
}
