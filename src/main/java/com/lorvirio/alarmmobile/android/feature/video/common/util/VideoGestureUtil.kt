package com.lorvirio.alarmmobile.android.feature.video.common.util

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import com.lorvirio.alarmmobile.android.feature.video.common.listener.MultiAnimationProgressListener

/**
 * Geometry of a zoomed video view inside its container. The view scales about its centre, so a
 * view of width w at scale s shows content from x + w/2 - w*s/2 to x + w/2 + w*s/2.
 */
internal object VideoGestureUtil {
    private const val SNAP_BACK_DURATION_MS: Long = 200L

    fun getScaledWidth(view: View): Float = view.width * view.scaleX

    fun getScaledHeight(view: View): Float = view.height * view.scaleY

    fun getPivotX(view: View): Float = view.width / 2f

    fun getPivotY(view: View): Float = view.height / 2f

    /** The view's x moved by [dx], kept so the zoomed content still covers the container's width. */
    fun getNewX(video: View, container: View, dx: Float): Float =
        clamp(video.x + dx, video.width.toFloat(), getScaledWidth(video), container.width.toFloat())

    /** The view's y moved by [dy], kept so the zoomed content still covers the container's height. */
    fun getNewY(video: View, container: View, dy: Float): Float =
        clamp(video.y + dy, video.height.toFloat(), getScaledHeight(video), container.height.toFloat())

    private fun clamp(position: Float, size: Float, scaledSize: Float, containerSize: Float): Float {
        val max = (scaledSize - size) / 2
        val min = containerSize - (size + scaledSize) / 2
        // Content narrower than the container can't cover it; it is centred instead.
        return if (min > max) (min + max) / 2 else position.coerceIn(min, max)
    }

    /**
     * Animates the view to [scale] on both axes; back at scale 1 it also returns to where its
     * layout put it. [listener] hears the end of the x and the y animation.
     */
    fun startSnapBackAnimation(video: View, scale: Float, listener: MultiAnimationProgressListener) {
        val resetPosition = scale == 1f
        val x = if (resetPosition) {
            ObjectAnimator.ofPropertyValuesHolder(
                video,
                PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
                PropertyValuesHolder.ofFloat(View.X, video.left.toFloat()),
            )
        } else {
            ObjectAnimator.ofFloat(video, View.SCALE_X, scale)
        }
        val y = if (resetPosition) {
            ObjectAnimator.ofPropertyValuesHolder(
                video,
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scale),
                PropertyValuesHolder.ofFloat(View.Y, video.top.toFloat()),
            )
        } else {
            ObjectAnimator.ofFloat(video, View.SCALE_Y, scale)
        }
        x.duration = SNAP_BACK_DURATION_MS
        y.duration = SNAP_BACK_DURATION_MS
        x.addListener(listener.animatorListenerX)
        y.addListener(listener.animatorListenerY)
        x.start()
        y.start()
    }
}
