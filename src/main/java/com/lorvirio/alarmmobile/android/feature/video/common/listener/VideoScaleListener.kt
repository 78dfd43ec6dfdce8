package com.lorvirio.alarmmobile.android.feature.video.common.listener

import android.view.ScaleGestureDetector
import android.view.View
import com.lorvirio.alarmmobile.android.feature.video.common.util.VideoGestureUtil

/**
 * A scaling listener for a video
 *
 * The [VideoDoubleTapListener] for the video has to be created before this class is.
 *
 * @property video the video view
 * @property container the view that the video view is in
 * @property videoDoubleTapListener a listener for when the video is tapped
 * @property onScaleChangedListener a listener for when the video's scale has changed
 * @property scaleFactor the current scale of the video
 */
class VideoScaleListener @JvmOverloads constructor(
    private val video: View,
    private val container: View,
    private val videoDoubleTapListener: VideoDoubleTapListener,
    private val onScaleChangedListener: OnScaleChangedListener? = null
) : ScaleGestureDetector.SimpleOnScaleGestureListener(), OnScaleChangedListener {
    var scaleFactor: Float = 1f
        private set

    override fun onScaleChanged(scaleFactor: Float) {
        this.scaleFactor = scaleFactor
    }

    override fun onSynchronizedScaleChanged(scaleFactor: Float) {
        this.scaleFactor = scaleFactor
    }

    /**
     * Starts scaling from the video's current scale and clears any pending tap handling.
     *
     * @param detector
     * @return true
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Starting from the view's actual scale keeps a pinch continuous after a snap-back or
        // double-tap reset has changed the scale.
        scaleFactor = video.scaleX

        // Pending tap state is cleared so the fingers of a pinch are not later treated as taps.
        videoDoubleTapListener.removeSavedTapUpEvent()
        videoDoubleTapListener.removeSingleTapConfirmedRunnable()

        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Scale accumulates by multiplication: 1.5 followed by a detector factor of 1.2 gives 1.8.
        scaleFactor *= detector.scaleFactor
        video.scaleX = scaleFactor
        video.scaleY = scaleFactor
        video.pivotX = VideoGestureUtil.getPivotX(video)
        video.pivotY = VideoGestureUtil.getPivotY(video)

        // The view is repositioned only when zoomed in. If the scaled content overflows the
        // container, it is placed through getNewX/getNewY. Otherwise, when the view sits at the
        // container edge, it is shifted by half the extra size divided by the scale.
        if (scaleFactor > 1f) {
            if (VideoGestureUtil.getScaledWidth(video) > container.width) {
                video.x = VideoGestureUtil.getNewX(video, container, 0f)
            } else if (video.left == 0) {
                val x = (VideoGestureUtil.getScaledWidth(video) - video.width) / 2
                video.x = x / video.scaleX
            }

            if (VideoGestureUtil.getScaledHeight(video) > container.height) {
                video.y = VideoGestureUtil.getNewY(video, container, 0f)
            } else if (video.top == 0) {
                val y = (VideoGestureUtil.getScaledHeight(video) - video.height) / 2
                video.y = y / video.scaleY
            }
        }

        return true
    }

    /**
     * Carry out snap back animations if there are any to be done, then inform all listeners of the current scale and that the scale has been synchronized
     *
     * @param detector
     */
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        val animator = object : MultiAnimationProgressListener(2) {
            override fun onAnimationCompleted() {
                onScaleChangedListener?.onSynchronizedScaleChanged(this@VideoScaleListener.scaleFactor)
            }
        }

        // Below 1.1 the scale snaps back to 1, and above 5 it snaps to 5. scaleFactor takes the
        // target value immediately, so the listeners below receive the final value. Between these
        // bounds, no animation runs.
        if (scaleFactor < MIN_ZOOM_SNAP_BACK_THRESHOLD) {
            VideoGestureUtil.startSnapBackAnimation(video, 1f, animator)
            scaleFactor = 1f
        } else if (scaleFactor > MAX_ZOOM) {
            VideoGestureUtil.startSnapBackAnimation(video, MAX_ZOOM, animator)
            scaleFactor = MAX_ZOOM
        }

        // Both callbacks fire right away with the final scale. When a snap-back runs,
        // onSynchronizedScaleChanged fires again once both axes finish.
        onScaleChangedListener?.let {
            it.onScaleChanged(scaleFactor)
            it.onSynchronizedScaleChanged(scaleFactor)
        }
    }

    companion object {
        private const val MIN_ZOOM_SNAP_BACK_THRESHOLD: Float = 1.1f
        private const val MAX_ZOOM: Float = 5f
    }
}
