/*
 * Text view that can paint its text with a horizontal four-color gradient spanning the view's
 * width, and that goes back to the paint's initial shader when the gradient is turned off. The
 * gradient is built on demand for the current width and cached; onSizeChanged drops the cache when
 * the width changes.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import com.lorvirio.alarmmobile.commonui.R

class GradientTextView : AlarmTextView {
    /**
     * Captured at construction, so turning the gradient off restores whatever shader the paint had
     * then.
     */
    private val defaultShader = paint.shader
    private val gradientColors by lazy {
        intArrayOf(
            context.getColor(R.color.gradient_text_view_color_1),
            context.getColor(R.color.gradient_text_view_color_2),
            context.getColor(R.color.gradient_text_view_color_3),
            context.getColor(R.color.gradient_text_view_color_4)
        )
    }
    private val gradientStops = floatArrayOf(0.0f, 0.5f, 0.75f, 1.0f)
    private var gradient: LinearGradient? = null
    private var gradientWidth = 0
    private var showGradient = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun createGradient(width: Int): LinearGradient {
        // A cached gradient is reused as is. For example, width 200 puts the four colors at x 0,
        // 100, 150 and 200.
        return gradient ?: LinearGradient(
            0f,
            0f,
            width.toFloat(),
            0f,
            gradientColors,
            gradientStops,
            Shader.TileMode.CLAMP
        ).also {
            gradient = it
            gradientWidth = width
        }
    }

    private fun updateShader(width: Int) {
        // At zero width, as before the first layout, the default shader stays in place until
        // onSizeChanged supplies a real width.
        paint.shader = if (!showGradient || width <= 0) defaultShader else createGradient(width)
    }

    fun getShowGradient(): Boolean {
        return showGradient
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != gradientWidth) {
            gradient = null
        }
        updateShader(w)
    }

    fun setShowGradient(show: Boolean) {
        if (showGradient != show) {
            showGradient = show
            updateShader(width)
            invalidate()
        }
    }

    companion object
}
