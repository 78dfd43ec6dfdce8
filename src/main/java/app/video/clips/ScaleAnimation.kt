package app.video.clips

import android.animation.ObjectAnimator
import android.view.View
import app.video.gesture.MultiAnimatorCompletion

/**
 * Animates the view's horizontal and vertical scale to [scale]; [completion] hears each of the
 * two animations end, so its onAllFinished runs once the view has settled.
 */
fun animateScale(view: View, scale: Float, completion: MultiAnimatorCompletion) {
    ObjectAnimator.ofFloat(view, View.SCALE_X, scale).apply {
        addListener(completion.getFirstListener())
    }.start()
    ObjectAnimator.ofFloat(view, View.SCALE_Y, scale).apply {
        addListener(completion.getLastListener())
    }.start()
}

/** Horizontal middle of the view, in its own coordinates (where a centred pivot goes). */
fun View.centerX(): Float = width / 2f

/** Vertical middle of the view, in its own coordinates. */
fun View.centerY(): Float = height / 2f

/** Width the view takes on screen at its current horizontal scale. */
fun View.scaledWidth(): Float = width * scaleX

/** Height the view takes on screen at its current vertical scale. */
fun View.scaledHeight(): Float = height * scaleY

/**
 * The x position after moving the view by [delta], kept so that the view, scaled about its centre,
 * still covers [container] from its left edge to its right edge.
 */
fun View.clampX(container: View, delta: Float): Float {
    val overflow = (scaledWidth() - width) / 2
    return (x + delta).coerceIn(container.width - scaledWidth() + overflow, overflow)
}

/**
 * The y position after moving the view by [delta], kept so that the view, scaled about its centre,
 * still covers [container] from its top edge to its bottom edge.
 */
fun View.clampY(container: View, delta: Float): Float {
    val overflow = (scaledHeight() - height) / 2
    return (y + delta).coerceIn(container.height - scaledHeight() + overflow, overflow)
}
