/*
 * Pinch listener that keeps a running zoom factor, starting at scaleOffset, and passes each
 * clamped value to the callback.
 */
package gesture

import android.view.ScaleGestureDetector

class PinchScaleListener(
        private val listener: (Float) -> Unit,
        scaleOffset: Float
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    companion object {
        private const val MIN_ZOOM = 0.3F
        private const val MAX_ZOOM = 6.0F
    }

    private var currentScale = scaleOffset

    /**
     * Example: at 5.0, a factor of 1.5 gives 7.5, which is clamped to 6.0. The bounds are 0.3 and
     * 6.0.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        currentScale *= detector.scaleFactor
        currentScale = Math.max(MIN_ZOOM, Math.min(currentScale, MAX_ZOOM))
        listener(currentScale)

        return true
    }
}
