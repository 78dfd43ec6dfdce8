/*
 * Converts a pixel distance into a duration by dividing the absolute distance by screen density
 * and multiplying.
 */
package app.animation4

import android.view.View
import kotlin.math.abs

fun scrollDurationForDistance(height: Int, viewToAnimate: View, multiplier: Float): Long =
    (abs(height.toFloat().toDouble()) / viewToAnimate.context.resources.displayMetrics.density * multiplier).toLong()
