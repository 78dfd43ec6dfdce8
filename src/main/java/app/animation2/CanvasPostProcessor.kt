package app.animation2

import android.graphics.Canvas
import coil3.gif.PixelOpacity

/**
 * Draws on the decoded image's canvas and reports the outcome as a PixelOpacity.
 */
interface CanvasPostProcessor {
    fun postProcess(canvas: Canvas): PixelOpacity
}
