package app.ambient.card

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import app.resources2.ColorResources
import app.resources2.DimenRes
import compat.ContextColors

/**
 * Represents image for a place holder.
 *
 * @property text character the image will use as its placeholder.
 *
 * @param textSizeResId resource id for the text size.
 *
 * @param textColorResId resource id for the text color.
 *
 * @param backgroundColorResId resource id for the background color.
 */

class InitialsDrawable(
    context: Context,
    private val text: String,
    textSizeResId: Int = DimenRes.ambient_profile_image_initial_text_size,
    textColorResId: Int = ColorResources.ambient_gray_text_color,
    backgroundColorResId: Int = ColorResources.ambient_circle_gray_color
) : Drawable() {

    private val paint = Paint()

    private var backgroundColor: Int

    init {
        val resources = context.resources
        // Colors and text size are resolved once here, so resource changes need a new drawable.
        paint.color = ContextColors.getColor(context, textColorResId)
        backgroundColor = ContextColors.getColor(context, backgroundColorResId)
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.textSize = resources.getDimension(textSizeResId)
        paint.textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        // drawColor fills the whole clip with the background, not just bounds. Alpha and color
        // filter affect only the text paint.
        canvas.drawColor(backgroundColor)

        val textBounds = Rect()
        // The height of "A" stands in for the glyph height, so centering does not depend on the
        // characters in text.
        paint.getTextBounds("A", 0, 1, textBounds)
        val textHeight = textBounds.height() / 2.0f
        val halfWidth = bounds.width() / 2.0f
        // Adding half the glyph height to the vertical center puts the glyph's middle on the
        // center line. For example, with 100px bounds and a 20px "A", the baseline is 60.
        val halfHeight = (bounds.height() / 2.0f) + textHeight
        // x is the horizontal center because textAlign is CENTER.
        canvas.drawText(text, halfWidth, halfHeight, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Translucent because the text alpha can vary.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
