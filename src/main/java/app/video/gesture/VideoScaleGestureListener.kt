/*
 * Drives pinch zoom for a video view inside a container. It tracks a running scale, applies it
 * around the view's center and keeps a zoomed view positioned. On release it snaps the scale into
 * 1..5 and reports it. It clears VideoGestureDetector's pending tap state when a pinch starts, and
 * as a ScaleChangeListener it lets outside reports overwrite its running scale.
 */
package app.video.gesture

import android.view.ScaleGestureDetector
import android.view.View
import app.video.clips.animateScale
import app.video.clips.centerX
import app.video.clips.centerY
import app.video.clips.clampX
import app.video.clips.clampY
import app.video.clips.scaledHeight
import app.video.clips.scaledWidth

class VideoScaleGestureListener(private var video: View, private var container: View, private var videoDoubleTapListener: VideoGestureDetector, onScaleChangedListener: ScaleChangeListener?) : ScaleGestureDetector.SimpleOnScaleGestureListener(), ScaleChangeListener {

    constructor(view: View, container: View, videoDoubleTapListener: VideoGestureDetector)
            : this(view, container, videoDoubleTapListener, null)

    private var scaleChangeListener: ScaleChangeListener? = onScaleChangedListener
    private var currentScale: Float = 1f

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // The scale starts from the view's actual value, so a pinch continues from any earlier
        // zoom or reset.
        currentScale = video.scaleX

        // Make sure double tap is not fired when attempting to scale
        videoDoubleTapListener.recycleFirstTapEvent()
        videoDoubleTapListener.cancelTapConfirm()
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Factors multiply, so a scale of 2.0 followed by a factor of 1.1 gives 2.2.
        currentScale *= detector.scaleFactor
        video.scaleX = currentScale
        video.scaleY = currentScale

        // Set pivot to center
        video.pivotX = video.centerX()
        video.pivotY = video.centerY()
        if (currentScale > 1f) {
            // Clamp the position when the scaled video is larger than the container
            if (video.scaledWidth() > container.width) {
                video.x = video.clampX(container, 0f)
            } else {
                if (video.left == 0)
                {
                    // Re-center the video border if it's at the left side of the screen
                    val translateOffset = (video.scaledWidth() - video.width) / 2
                    // If scaledWidth() returns 600 for a 400 px wide view at scale 1.5, the offset
                    // is 100 and x becomes about 66.7.
                    video.x = translateOffset / video.scaleX
                }
            }
            if (video.scaledHeight() > container.height) {
                video.y = video.clampY(container, 0f)
            }
            else
            {
                if (video.top == 0)
                {
                    // Re-center the video border if it's at the top of the screen
                    val translateOffset = (video.scaledHeight() - video.height) / 2
                    video.y = translateOffset / video.scaleY
                }
            }
        }
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        val onFinish: MultiAnimatorCompletion = object: MultiAnimatorCompletion(2) {
            override fun onAllFinished() {
                scaleChangeListener?.onScaleSettled(getCurrentScale())
            }
        }
        when {
            // A release below 1.1 snaps back to 1 and one above 5 snaps to 5, so 1.05 becomes 1,
            // 6.2 becomes 5 and 3.0 stays as it is.
            currentScale < 1.1f -> {
                animateScale(video, 1f, onFinish)
                currentScale = 1f
            }
            currentScale > 5f -> {
                animateScale(video, 5f, onFinish)
                currentScale = 5f
            }
            else -> {
                // Did not hit a threshold
            }
        }

        // These report the target value right away. When an animation ran, onFinish reports a
        // settled scale a second time, using the value at that moment.
        scaleChangeListener?.onScaleChanged(currentScale)
        scaleChangeListener?.onScaleSettled(currentScale)
    }

    override fun onScaleChanged(scaleFactor: Float) {
        // Reports from outside this pinch overwrite the running scale, so the next onScaleEnd
        // works from that value.
        currentScale = scaleFactor
    }

    override fun onScaleSettled(scaleFactor: Float) {
        currentScale = scaleFactor
    }

    fun getCurrentScale(): Float {
        return currentScale
    }


    companion object
  
}
