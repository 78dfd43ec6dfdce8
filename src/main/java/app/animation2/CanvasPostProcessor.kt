package app.animation2

import android.graphics.Canvas

/**
 * Draws on the decoded image's canvas and reports the outcome as a PostProcessFlag.
 */
interface CanvasPostProcessor {
    fun postProcess(canvas: Canvas): PostProcessFlag
}
