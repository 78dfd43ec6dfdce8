/*
 * Draws a text string centered over a solid background color. Text size, text color and background
 * color are resolved from resources once in init, and draw() reuses them.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

import com.lorvirio.alarmmobile.android.R

class InitialDrawable(
    context: Context,
    private val text: String,
    @DimenRes textSizeRes: Int = R.dimen.ambient_profile_image_initial_text_size,
    @ColorRes textColorRes: Int = R.color.ambient_gray_text_color,
    @ColorRes backgroundColorRes: Int = R.color.ambient_circle_gray_color,
) : Drawable() {

    private val paint = Paint()

    @ColorInt
    private var backgroundColor: Int

    init {
        paint.color = ContextCompat.getColor(context, textColorRes)
        backgroundColor = ContextCompat.getColor(context, backgroundColorRes)
        paint.textSize = context.resources.getDimension(textSizeRes)
        paint.textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        // drawColor fills the whole clip region, not only the drawable's bounds.
        canvas.drawColor(backgroundColor)
        val bounds = Rect()
        // Vertical centering uses the height of "A" rather than of text, so the baseline is the
        // same for any string. With bounds 100 tall and an "A" 20 px tall, the baseline is at 50 +
        // 10 = 60.
        paint.getTextBounds("A", 0, 1, bounds)
        val y = bounds.height() / 2f
        canvas.drawText(text, getBounds().width() / 2f, getBounds().height() / 2f + y, paint)
    }

    /**
     * Alpha and the color filter reach only the text paint; the background is drawn from
     * backgroundColor as it is.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(filter: ColorFilter?) {
        paint.colorFilter = filter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
