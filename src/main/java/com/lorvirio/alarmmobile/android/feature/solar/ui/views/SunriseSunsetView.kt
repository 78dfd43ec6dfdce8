/*
 * Draws a stroked upper half-circle inside the view and, when enabled, an 80-pixel sun icon placed
 * on that arc. Each constructor calls initialize, which sets up the paint and loads the icon from
 * resources. With a null context, the paint keeps its defaults and no icon is loaded. Callers
 * drive the view through updateSun, which clamps the day fraction into an angle, stores whether
 * the sun is shown and invalidates. onDraw then recomputes the arc bounds from the measured size
 * on every pass, so resizing needs no extra call.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import app.resources2.ColorResources
import app.resources2.DrawableResources

/**
 * A View showing the sun's position on an arc between sunrise and sunset.
 */
class SunriseSunsetView : View {
    constructor(context: Context?) : super(context) {
        initialize(context)
    }

    constructor(
            context: Context?,
            attrs: AttributeSet
    ) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context)
    }

    private val arcPaint = Paint()

    private val arcBounds = RectF()

    /**
     * Starts at 180 degrees, the left (sunrise) end of the arc, until updateSun is called.
     */
    private var sunAngle = percentToAngle(0.0)

    private var showSun = true

    private var sunIcon: Drawable? = null

    private fun initialize(context: Context?) {
        context ?: return

        arcPaint.apply {
            isAntiAlias = true
            color = context.resources.getColor(ColorResources.solar_sun_arc_color, context.theme)
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 24f
        }

        sunIcon = context.resources?.getDrawable(DrawableResources.icn_sun, context.theme)
    }

    // Maps a fraction of the day to an angle on the upper half of the arc (180..360 degrees).
    private fun percentToAngle(values: Double): Double = max(180.0, min(180 + values * 180, 360.0))

    fun updateSun(
            percentageOfDay: Double,
            showSun: Boolean
    ) {
        sunAngle = percentToAngle(percentageOfDay)
        this.showSun = showSun
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Width and twice the height are compared so the upper half of the circle fits the view,
        // less 80 px of margin; for 600x200 this gives min(600, 400) - 80 = 320.
        val diameter: Float = (min(measuredWidth, measuredHeight * 2) - 80).toFloat()

        val arcLeftX = (measuredWidth - diameter) / 2
        // The top is set so the circle's center sits near the bottom edge, raised by 24 px; for
        // height 200 and diameter 320 the top is 16 and the center is at 176.
        val arcLeftY = (measuredHeight * 2 - diameter) / 2 - 24

        arcBounds.set(
                arcLeftX,
                arcLeftY,
                arcLeftX + diameter,
                arcLeftY + diameter
        )

        canvas.drawArc(arcBounds, 180f, 180f, false, arcPaint)

        // After this, icon coordinates are measured from the arc's bounding-box corner instead of
        // the view's origin.
        canvas.translate(arcBounds.left, arcBounds.top)

        if (showSun) {
            val cx = (arcBounds.width() / 2).toDouble()
            val cy = (arcBounds.height() / 2).toDouble()

            // Screen y grows downward, so 180 degrees gives the left end, 270 gives the top middle
            // (sin = -1, y = 0) and 360 gives the right end.
            val x = cx + (cos(Math.toRadians(sunAngle)) * cx)
            val y = cy + (sin(Math.toRadians(sunAngle)) * cy)

            sunIcon?.apply {
                // Offsetting by 40 and sizing by 80 centers an 80x80 icon on the computed arc
                // point.
                val iconLeft = (x - 40).toFloat()
                val iconTop = (y - 40).toFloat()
                setBounds(iconLeft.toInt(), iconTop.toInt(), (iconLeft + 80).toInt(), (iconTop + 80).toInt())
                draw(canvas)
            }
        }
    }

    companion object
}
