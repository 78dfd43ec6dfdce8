/*
 * Draws a 270-degree ring gauge made of a light-gray background arc, a fill arc whose length
 * follows currentValue between minValue and maxValue, and optional markers along the ring.
 * Subclasses supply the arc bounds and margins, and draw each marker at the coordinates onDraw
 * computes for it. Every public property setter calls invalidate, so any change schedules a redraw
 * with the new state. One stroked, round-capped paint is shared by all arcs, and its color is
 * switched between the background and fill passes. In RTL layouts the fill and markers are counted
 * from the far end of the sweep.
 */
package com.lorvirio.alarmmobile.android.view.gauge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import compat.ContextColors
import design.DesignColors
import app.resources2.ColorResources
import app.resources2.StyleableAttrs
import app.ui.DisplayUnits
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

abstract class AbstractGaugeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    /**
     * Marker position passed to drawMarker: the center rounded to whole pixels, the angle in
     * degrees (clockwise from 3 o'clock, as drawArc uses), and the radius used to place it.
     */
    data class Coordinates(val centerX: Int, val centerY: Int, val angle: Double, val radius: Float)

    /**
     * Oval rectangle for the arcs, in view pixels; onDraw copies it into arcBounds on every draw.
     */
    data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float)

    /**
     * Draws a marker at the markerValue position
     */
    abstract fun drawMarker(markerIndex: Int, markerValue: Float, canvas: Canvas, coordinates: Coordinates)

    /**
     * The margins only affect marker placement: half of topMargin minus bottomMargin shifts the
     * marker circle's vertical center, and horizontalMargin is subtracted from half the width to
     * give its radius.
     */
    abstract val topMargin: Float

    abstract val bottomMargin: Float

    abstract val horizontalMargin: Float

    abstract val bounds: Bounds

    companion object {
        private val STROKE_WIDTH: Float = DisplayUnits.dpToPixels(8)
    }

    /**
     * In canvas degrees, 135 is lower left and 135 + 270 = 405 (that is, 45) is lower right, which
     * leaves a 90-degree gap at the bottom.
     */
    protected val startAngle = 135f

    protected val sweepAngle = 270f

    private val paint = Paint()

    private val arcBounds = RectF()

    /**
     * Read once at construction and false when the attribute is absent; the TypedArray is recycled
     * as soon as the boolean is taken.
     */
    private val hasFlatProgress =
        context.obtainStyledAttributes(attributeSet, StyleableAttrs.AbstractGaugeView).let { attrs ->
            attrs.getBoolean(StyleableAttrs.AbstractGaugeView_hasFlatProgress, false).also { attrs.recycle() }
        }

    var currentValue = 50f
        set(value) {
            field = value
            invalidate()
        }

    var minValue = 0f
        set(value) {
            field = value
            invalidate()
        }

    var maxValue = 100f
        set(value) {
            field = value
            invalidate()
        }

    var fillColor = ColorResources.adc_accent_blue
        set(@ColorRes value) {
            field = value
            invalidate()
        }

    /**
     * Null lets a subclass fall back to another color; GaugeView falls back to fillColor.
     */
    var markerColor: Int? = null
        set(@ColorRes value) {
            field = value
            invalidate()
        }

    var markerValues = listOf(50f)
        set(value) {
            field = value
            invalidate()
        }

    var showMarkers = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        with(paint) {
            setAntiAlias(true)
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = STROKE_WIDTH
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        bounds.run { arcBounds.set(left, top, right, bottom) }
        // The background always covers the full sweep, and it is drawn first so the fill paints
        // over it.
        paint.color = ContextColors.resolveColor(context, DesignColors.light_gray)

        // Draw background arc
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint)

        // Draw fill arc
        paint.color = ContextColors.resolveColor(context, fillColor)
        val fillAngle = currentValue.angleFor()
        // In RTL the fill ends at 405 degrees and grows backwards: a fillAngle of 135 starts at
        // 270, which mirrors the LTR fill from 135 to 270.
        val start = if (isRtl()) startAngle + sweepAngle - fillAngle else startAngle

        if (hasFlatProgress) {
            drawSplitArc(canvas, start, fillAngle)
        } else {
            drawArc(canvas, start, fillAngle)
        }

        if (showMarkers) {
            markerValues.forEachIndexed { index, value ->
                val gaugeSize = width / 2f
                val gaugeCenterHorizontal = gaugeSize
                val topAndBottomMarginNormalizer = (topMargin - bottomMargin) / 2
                // With GaugeView's 16dp top and 4dp bottom margins, the center moves down 6dp,
                // matching the arc bounds' center at (16dp + height - 4dp) / 2.
                val gaugeCenterVertical = height / 2f + topAndBottomMarginNormalizer
                val gaugeRadius = gaugeSize - horizontalMargin
                // This uses the same mirroring as the fill: in RTL a marker's offset is measured
                // back from the end of the sweep.
                val thresholdAngle = (
                        if (isRtl()) sweepAngle - value.angleFor()
                        else value.angleFor()
                        ) + startAngle

                // cos and sin need radians; because canvas y points down, positive angles run
                // clockwise, just as they do for drawArc.
                val angleInRadians = Math.toRadians(thresholdAngle.toDouble())
                val markerCenterX = gaugeCenterHorizontal + cos(angleInRadians) * gaugeRadius
                val markerCenterY = gaugeCenterVertical + sin(angleInRadians) * gaugeRadius

                drawMarker(
                    index,
                    value,
                    canvas,
                    Coordinates(
                        markerCenterX.roundToInt(),
                        markerCenterY.roundToInt(),
                        thresholdAngle.toDouble(),
                        gaugeRadius
                    )
                )
            }
        }
    }

    /**
     * At or above maxValue the whole round-capped fill is drawn; at or below minValue nothing is
     * drawn over the background.
     */
    private fun drawSplitArc(canvas: Canvas, start: Float, fillAngle: Float) {
        if (currentValue >= maxValue) {
            drawArc(canvas, start, fillAngle)
        } else if (currentValue > minValue && currentValue < maxValue) {
            // Manually draw the target arc end so that it is not rounded. The target arc will appear
            // to be square.
            val targetAngle = 0.01f.angleFor()

            // If RTL, the target arc sits at the end of the sweep.
            val targetStart = if (isRtl()) startAngle + sweepAngle - targetAngle else start
            // This tiny round-capped arc gives the rounded cap at the fill's origin, while the
            // butt-capped fill below ends squarely at the current value.
            canvas.drawArc(
                arcBounds,
                targetStart,
                targetAngle,
                false,
                paint
            )

            // Drawing with a copy keeps the shared paint round-capped for the next draw.
            val buttPaint = Paint(paint)
            buttPaint.strokeCap = Paint.Cap.BUTT
            canvas.drawArc(arcBounds, start, fillAngle, false, buttPaint)
        }
    }

    private fun drawArc(canvas: Canvas, start: Float, fillAngle: Float) {
        canvas.drawArc(arcBounds, start, fillAngle, false, paint)
    }

    /**
     * The fraction is clamped to 0..1 and equal minValue and maxValue give 0. For example, min 0, max 100 and
     * value 50 give 0.5 * 270 = 135 degrees.
     */
    protected fun Float.angleFor(): Float {
        return (if (maxValue != minValue) ((this - minValue) / (maxValue - minValue)).coerceIn(0f, 1f) else 0f) * sweepAngle
    }

    protected fun isRtl(): Boolean {
        return layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    protected fun setCenteredBounds(
        rect: Rect,
        squareSize: Int,
        centerX: Int,
        centerY: Int
    ) {
        // Halving uses integer division: size 11 at center 50 gives left 45 and right 56, so odd
        // sizes reach one pixel further right and down.
        val squareHalfSize = squareSize / 2

        val left = centerX - squareHalfSize
        val top = centerY - squareHalfSize
        val right = left + squareSize
        val bottom = top + squareSize
        rect.set(left, top, right, bottom);
    }
}
