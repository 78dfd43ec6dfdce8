/*
 * Draws a gauge whose markers are short dotted lines, each rotated to its marker's angle and
 * tinted with a per-threshold color. It can also write a text label just outside the arc at each
 * marker value. The marker index picks both the color and the label, and when there are more
 * markers than colors the last color is reused. onDraw lets AbstractGaugeView draw first and then
 * adds the labels on top. Every margin includes LABEL_MARGIN so that labels placed outside the arc
 * stay inside the view.
 */
package com.lorvirio.alarmmobile.android.view.gauge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.RotateDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.resources2.DrawableResources
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import app.res.ColorRes
import app.ui.DisplayUnits

class ThresholdGaugeView
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractGaugeView(context, attributeSet, defStyleAttr) {

    companion object {
        private val MARKER_SIZE = DisplayUnits.dpToPixels(16).roundToInt()
        private val HORIZONTAL_BASE_MARGIN = DisplayUnits.dpToPixels(10)
        private val TOP_BASE_MARGIN = DisplayUnits.dpToPixels(16)
        private val BOTTOM_BASE_MARGIN = DisplayUnits.dpToPixels(4)
        private val LABEL_MARGIN = DisplayUnits.dpToPixels(18)
        private val LABEL_RADIUS = DisplayUnits.dpToPixels(16)

        /**
         * Default label: the index is ignored and the value is truncated toward zero, so 42.9
         * becomes "42" and -3.7 becomes "-3".
         */
        private fun formatLabel(index: Int, value: Float): String {
            return value.toInt().toString()
        }
    }

    private val labelPaint = TextPaint().apply {
        isAntiAlias = true
        // Scales by density so the text is 11 dp tall on any screen.
        textSize = 11 * resources.displayMetrics.density
    }

    // Holds color resource ids, not color ints; they are resolved through ContextCompat.getColor
    // at draw time.
    var thresholdsColors: List<Int> = listOf(ColorRes.gray_40)
        set(value) {
            field = value
            invalidate()
        }

    // Labels are drawn only when this and showMarkers are both true.
    var showThresholdsLabels: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var labelsFormatter: (index: Int, value: Float) -> String = ::formatLabel
        set(value) {
            field = value
            invalidate()
        }

    // May be null if the resource cannot be loaded; drawMarker then draws nothing.
    private val dottedLineDrawable = ContextCompat.getDrawable(context, DrawableResources.horizontal_dotted_line)


    // Expects the canvas origin to already sit at the label's anchor point, and draws the text
    // centered on that point.
    private fun drawLabel(label: String, color: Int, canvas: Canvas) {
        labelPaint.color = color
        val width = labelPaint.measureText(label).toInt()
        val textLayoutBuilder = StaticLayout.Builder.obtain(label, 0, label.length, labelPaint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(0f, 1f)
            .setIncludePad(false)

        val textLayout = textLayoutBuilder.build()
        // Shifting left by half the measured width and up by half the text size centers the
        // single-line layout on the origin.
        val translationX: Float = -width / 2f
        val translationY: Float = -labelPaint.textSize / 2

        // The save/restore pair keeps the centering shift from leaking into later drawing, even if
        // drawing throws.
        val restoreCount = canvas.save()
        canvas.translate(translationX, translationY)

        try {
            textLayout.draw(canvas)
        } finally {
            canvas.restoreToCount(restoreCount)
        }
    }

    private fun drawMarkers(canvas: Canvas) {
        if (!showMarkers || !showThresholdsLabels) {
            return
        }

        // With the current constants, top is 34 dp and bottom is 22 dp, so the center moves 6 dp
        // down. This matches the arc's vertical position within the unequal margins.
        val labelOffset = (topMargin - bottomMargin) / 2 // shifts the center by the difference of top and bottom margins
        val centerX = width / 2f
        val centerY = (height / 2f) + labelOffset

        markerValues.forEachIndexed { index, value ->
            val angle = (if (isRtl()) sweepAngle - value.angleFor() else value.angleFor()) + startAngle
            val rad = Math.toRadians(angle.toDouble())

            // Label radius is half the width minus 28 dp of margin plus 16 dp. For a 300 dp wide
            // view that gives 150 - 28 + 16 = 138 dp from the center, just beyond the arc.
            val baseX = centerX - horizontalMargin
            val x = (centerX + cos(rad) * (baseX + LABEL_RADIUS)).toFloat()
            val y = (centerY + sin(rad) * (baseX + LABEL_RADIUS)).toFloat()

            // Clamping the index makes marker 3 with two colors use color 1.
            val colorId = thresholdsColors[index.coerceIn(0, thresholdsColors.size - 1)]
            val restoreCount = canvas.save()
            canvas.translate(x, y)

            try {
                drawLabel(label = labelsFormatter(index, value), color = ContextCompat.getColor(context, colorId), canvas = canvas)
            } finally {
                canvas.restoreToCount(restoreCount)
            }
        }
    }

    // Wraps the drawable so it draws at a fixed angle, rotated about its own center.
    private fun rotateDrawable(
        originalDrawable: Drawable,
        angle: Float
    ): Drawable {
        return RotateDrawable().apply {
            fromDegrees = angle // same start and end angle gives a fixed rotation
            toDegrees = angle
            isPivotXRelative = true
            isPivotYRelative = true
            pivotX = 0.5f
            pivotY = 0.5f
            drawable = originalDrawable
            // Because the from and to degrees are equal, the level chosen does not change the
            // angle.
            setLevel(1)
        }
    }

    // Builds a new rotated wrapper on every call, so changes to thresholdsColors take effect on
    // the next draw.
    override fun drawMarker(markerIndex: Int, markerValue: Float, canvas: Canvas, coordinates: Coordinates) {
        val lineDrawable = dottedLineDrawable ?: return

        val markerBounds = Rect()
        // Places a MARKER_SIZE square (16 dp) centered on the marker's coordinates.
        setCenteredBounds(markerBounds, MARKER_SIZE, coordinates.centerX, coordinates.centerY)

        val rotatedDrawable = rotateDrawable(lineDrawable, coordinates.angle.toFloat())
        val colorId = thresholdsColors[markerIndex.coerceIn(0, thresholdsColors.size - 1)]
        DrawableCompat.setTint(rotatedDrawable, ContextCompat.getColor(context, colorId))

        rotatedDrawable.bounds = markerBounds
        rotatedDrawable.draw(canvas)
    }

    // Every margin adds LABEL_MARGIN (18 dp) on top of its base value to make room for the labels.
    override val horizontalMargin: Float
        get() = HORIZONTAL_BASE_MARGIN + LABEL_MARGIN

    override val topMargin: Float
        get() = TOP_BASE_MARGIN + LABEL_MARGIN

    override val bottomMargin: Float
        get() = BOTTOM_BASE_MARGIN + LABEL_MARGIN

    // The drawable area is the view inset by the three margins, with the bottom using the same
    // label-enlarged margin as the top math.
    override val bounds: Bounds
        get() = Bounds(
            left = horizontalMargin,
            top = topMargin,
            right = width - horizontalMargin,
            bottom = height - bottomMargin
        )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Runs after super.onDraw so the labels paint over the gauge.
        drawMarkers(canvas)
    }
}
