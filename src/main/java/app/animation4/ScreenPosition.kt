/*
 * Delays a view's animation by scaling the default duration by the view's measured height over the
 * distance from its top to the screen bottom.
 */
package app.animation4

import android.view.View
import app.animation.resize.DurationProvider

fun DurationProvider.animationDelayForView(viewToAnimate: View): Long {
    val location = IntArray(2)
    viewToAnimate.getLocationOnScreen(location)
    val displayHeight = viewToAnimate.context.resources.displayMetrics.heightPixels
    val delta = displayHeight - location[1]

    // A view whose top is at or below the screen bottom gets zero delay, which also keeps the
    // divisor positive.
    return if (delta <= 0) {
        0
    } else {
        // For example, a default of 300, height 200 and delta 600 gives 300 * 200 / 600 = 100.
        getDefaultDuration() * viewToAnimate.measuredHeight / delta
    }
}
