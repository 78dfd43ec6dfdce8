package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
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
}
