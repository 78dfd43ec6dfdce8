/*
 * Custom view that draws two labels along the top, a dashed line under them and another along the
 * bottom. Between the dashed lines it draws a smoothed line through the values from setData,
 * ending in a filled dot at the latest value. onDraw reads every paint setting from props on each
 * pass, so a change to props shows on the next draw. onMeasure fixes the height to the width
 * divided by 1.45.
 */
package nami

import ai.nami.sdk_ui_extensions.ui.components.MotionGraphProps

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.text.TextPaint
import android.util.DisplayMetrics
import android.view.View

import com.yandex.div.core.view2.divs.dpToPx

import kotlin.math.max

import androidx.core.math.MathUtils as CollectionUtils

class MotionGraphView(
    context: Context,
    var props: MotionGraphProps
) : View(context) {

    private var values = emptyList<Int>()

    private val textBounds = Rect()
    private val labelPaint = TextPaint().apply {
        isAntiAlias = true
    }
    private val linePaint = Paint().apply {
        isAntiAlias = true
    }
    private val displayMetrics: DisplayMetrics = context.resources.displayMetrics

    private fun dpToPixels(dp: Float): Float {
        return dpToPx(dp, displayMetrics)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val thirtySecondText = props.thirtySecondTitle
        val nowText = props.nowTitle

        val textColor = Color.parseColor(props.textColor)
        labelPaint.color = textColor
        labelPaint.textSize = dpToPixels(props.fontSize)

        labelPaint.getTextBounds(
            thirtySecondText, 0, thirtySecondText.length, textBounds
        )
        // Both labels share one baseline at the taller label's bounds height, e.g. heights of 30
        // and 34 px give 34.
        val top = textBounds.height().toFloat()

        labelPaint.getTextBounds(nowText, 0, nowText.length, textBounds)
        val topDot = max(top, textBounds.height().toFloat())

        // Right-aligns the now label by subtracting its advance width from the view width.
        val xPosNow = measuredWidth - labelPaint.measureText(nowText, 0, nowText.length)

        canvas.drawText(thirtySecondText, 0f, topDot, labelPaint)
        canvas.drawText(nowText, xPosNow, topDot, labelPaint)

        val dashLineHeight = dpToPixels(props.dashHeight)
        val dashLineTop = topDot + dpToPixels(props.dashSpace)

        val dashLineWidth = dpToPixels(props.dashLineWidth)
        val dashSpaceWidth = dpToPixels(props.dashSpaceWidth)

        linePaint.apply {
            style = Paint.Style.STROKE
            color = Color.parseColor(props.dashColor)
            strokeWidth = dashLineHeight
            pathEffect = DashPathEffect(floatArrayOf(dashLineWidth, dashSpaceWidth), 0f)
        }

        // Strokes are centered on their line, so the top dash is moved down half its height to sit
        // below dashLineTop.
        canvas.drawLine(0f, dashLineTop + dashLineHeight / 2, measuredWidth.toFloat(), dashLineTop + dashLineHeight / 2, linePaint)
        val bottomDashLineY = measuredHeight - dashLineHeight
        canvas.drawLine(0f, bottomDashLineY, measuredWidth.toFloat(), bottomDashLineY, linePaint)


        // With 15 samples the last point lands one dot diameter from the right edge, e.g. width
        // 290 px and radius 5 px give xStep 20 and a last x of 280.
        val horizontalPadding = dpToPixels(props.dotRadius) * 2
        // fixed horizontal step: the graph is laid out for 15 samples
        val xStep = (measuredWidth - horizontalPadding) / 14

        linePaint.color = Color.parseColor(props.lineColor)
        linePaint.strokeWidth = dpToPixels(props.lineWidth)
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.pathEffect = null

        val graphStartY = dashLineTop + dashLineHeight
        // The band's bottom is inset by half the stroke width so a line at value 0 is not clipped.
        val graphEndY = measuredHeight - linePaint.strokeWidth / 2
        val availableHeight = graphEndY - graphStartY

        val points = values.mapIndexed { index, value ->
            val clampedValue = CollectionUtils.clamp(value, 0, 100)
            // Example: a band from 40 to 240 px and value 75 give y = 40 + 200 × 0.25 = 90.
            val y = graphStartY + availableHeight * (1 - clampedValue.toFloat() / 100)
            PointF(index * xStep, y.toFloat())
        }

        if (points.isNotEmpty()) {
            val endX = points.last().x
            val endY = points.last().y

            // A single value draws only the dot.
            if (points.size > 1) {
                val path = Path()
                for (i in 0 until points.size - 1) {
                    val point = points[i]
                    // Each inner point acts as a quadratic control point, with the curve ending at
                    // the midpoint to the next point. This rounds the corners, and lineTo then
                    // joins the last midpoint to the final point.
                    if (i == 0) {
                        path.moveTo(point.x, point.y)
                    } else {
                        val nextPoint = points[i + 1]
                        path.quadTo(
                            point.x,
                            point.y,
                            (point.x + nextPoint.x) / 2,
                            (point.y + nextPoint.y) / 2
                        )
                    }
                }
                path.lineTo(points.last().x, points.last().y)
                canvas.drawPath(path, linePaint)
            }
            // The same paint is switched to fill to draw the dot on the latest value.
            linePaint.color = Color.parseColor(props.lineColor)
            linePaint.style = Paint.Style.FILL
            canvas.drawCircle(endX, endY, dpToPixels(props.dotRadius), linePaint)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = measuredWidth
        // Example: a width of 290 px gives a height of 200 px, replacing whatever height the
        // parent measured.
        val height = size / 1.45
        setMeasuredDimension(size, height.toInt())
    }

    /**
     * Replaces the values and requests a redraw.
     */
    fun setData(data: List<Int>) {
        this.values = data
        invalidate()
    }
}
