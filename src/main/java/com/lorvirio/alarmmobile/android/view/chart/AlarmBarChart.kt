package com.lorvirio.alarmmobile.android.view.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.buffer.BarBuffer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil

/**
 * Extends BarChart with a custom renderer
 * that applies a conditional corner radius mask to the chart bars.
 */
class AlarmBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BarChart(context, attrs, defStyleAttr) {

    init {
        // Replaces the renderer the superclass constructor installed, so every draw of this chart
        // goes through RoundedBarRenderer.
        renderer = RoundedBarRenderer(this, animator, viewPortHandler)
    }

    /**
     * Draws rounded corners at the top of each bar that has no bar stacked
     * directly on top of it.
     */
    class RoundedBarRenderer(
        chart: BarDataProvider,
        animator: ChartAnimator,
        viewPortHandler: ViewPortHandler,
    ) : BarChartRenderer(chart, animator, viewPortHandler) {

        // Reused by drawBackgroundBar for every entry.
        private val barRect = RectF()

        override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
            val trans = mChart.getTransformer(dataSet.axisDependency)

            val phaseX = mAnimator.getPhaseX()
            val phaseY = mAnimator.getPhaseY()

            if (mChart.isDrawBarShadowEnabled()) {
                mShadowPaint.color = dataSet.getBarShadowColor()
                val drawableCount =
                    minOf(ceil((dataSet.getEntryCount() * phaseX).toDouble()).toInt(), dataSet.getEntryCount())
                for (i in 0 until drawableCount) {
                    drawBackgroundBar(c, dataSet.getEntryForIndex(i) as BarEntry, trans)
                }
            }

            val buffer = mBarBuffers[index]
            // Phases, group index, inversion and bar width are set before feed, which reads them
            // when filling the buffer.
            buffer.setPhases(phaseX, phaseY)
            buffer.setDataSet(index)
            buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
            buffer.setBarWidth(mChart.barData.getBarWidth())

            buffer.feed(dataSet)

            trans.pointValuesToPixel(buffer.buffer)

            mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(maxOf(dataSet.getBarBorderWidth(), 1.0f))

            // Each bar occupies four buffer values: left, top, right, bottom.
            (0 until buffer.size() step 4).forEach { stepIndex ->
                if (mViewPortHandler.isInBoundsLeft(buffer.buffer[stepIndex + 2]) &&
                    mViewPortHandler.isInBoundsRight(buffer.buffer[stepIndex])
                ) {
                    // The body is drawn before the outline so the outline stays on top of the
                    // fill.
                    drawBarBody(c, dataSet, buffer, stepIndex)
                    drawBarOutline(c, dataSet, buffer, stepIndex)
                }
            }
        }

        /**
         * Draws the filled bar with rounded corners, using the data set's color and,
         * where set, its gradient.
         */
        private fun drawBarBody(chart: Canvas, dataSet: IBarDataSet, buffer: BarBuffer, index: Int) {
            // Four buffer values per bar, so a buffer offset of 8 is bar 2.
            val logicalIndex = index / 4

            if (dataSet.getColors().size == 1) {
                mRenderPaint.color = dataSet.getColor()
            } else {
                mRenderPaint.color = dataSet.getColor(logicalIndex)
            }

            mRenderPaint.shader = null
            if (dataSet.gradientColor != null) {
                mRenderPaint.shader = dataSet.gradientColor.let {
                    // Both ends share the bar's left x, so the gradient runs vertically from the
                    // bar's bottom to its top.
                    LinearGradient(
                        buffer.buffer[index], buffer.buffer[index + 3],
                        buffer.buffer[index], buffer.buffer[index + 1],
                        it.startColor, it.endColor, Shader.TileMode.MIRROR,
                    )
                }
            }
            // A per-bar gradient replaces the single gradient set above.
            if (dataSet.gradientColors != null) {
                mRenderPaint.shader = dataSet.let {
                    val res = it.getGradientColor(logicalIndex)
                    LinearGradient(
                        buffer.buffer[index], buffer.buffer[index + 3],
                        buffer.buffer[index], buffer.buffer[index + 1],
                        res.startColor, res.endColor, Shader.TileMode.MIRROR,
                    )
                }
            }

            // Applies corner rounding based on stacking adjacency.
            val path = Path()
            val rect = RectF(
                buffer.buffer[index],
                buffer.buffer[index + 1],
                buffer.buffer[index + 2],
                buffer.buffer[index + 3],
            )
            // The body and the outline use the same rounding test, so their shapes match.
            if (shouldRoundCorners(buffer, index)) {
                path.addRoundRect(rect, topCornerRadii, Path.Direction.CW)
            } else {
                path.addRoundRect(rect, squareCornerRadii, Path.Direction.CW)
            }

            chart.drawPath(path, mRenderPaint)
        }

        /**
         * Draws the border outline of the bar with rounded corners.
         */
        private fun drawBarOutline(chart: Canvas, dataSet: IBarDataSet, buffer: BarBuffer, index: Int) {
            // A bar whose top equals its bottom has zero height, so no outline is drawn for it.
            if (buffer.buffer[index + 3] == buffer.buffer[index + 1]) return

            val logicalIndex = index / 4
            val gradientArraySize = dataSet.gradientColors?.size ?: 0

            // A per-bar gradient applies only when this bar's index is within the gradient list.
            // Otherwise the single gradient is used, then the data set's own color.
            if (logicalIndex in 0 until gradientArraySize) {
                mBarBorderPaint.color = dataSet.getGradientColor(logicalIndex).endColor
            } else {
                dataSet.gradientColor?.let {
                    mBarBorderPaint.color = it.endColor
                } ?: run {
                    mBarBorderPaint.color = dataSet.getBarBorderColor()
                }
            }

            // Draws the outline using the same corner rounding identification logic.
            val path = Path()
            val rect = RectF(
                buffer.buffer[index],
                buffer.buffer[index + 1],
                buffer.buffer[index + 2],
                buffer.buffer[index + 3],
            )
            if (shouldRoundCorners(buffer, index)) {
                path.addRoundRect(rect, topCornerRadii, Path.Direction.CW)
            } else {
                path.addRoundRect(rect, squareCornerRadii, Path.Direction.CW)
            }

            chart.drawPath(path, mBarBorderPaint)
        }

        /**
         * Draws the background behind a bar, spanning the full content height,
         * with rounded top corners.
         */
        private fun drawBackgroundBar(c: Canvas, bar: BarEntry, transformer: Transformer) {
            val barWidthHalf = mChart.barData.getBarWidth() / 2f
            val centerX = bar.getX()

            barRect.left = centerX - barWidthHalf
            barRect.right = centerX + barWidthHalf
            // Top and bottom are overwritten after this transform, so only the horizontal result
            // is used. Their leftover values from the previous entry do not matter.
            transformer.rectValueToPixel(barRect)

            if (!mViewPortHandler.isInBoundsLeft(barRect.right)) return
            if (!mViewPortHandler.isInBoundsRight(barRect.left)) return

            // The background spans the full content height, not the bar's value.
            barRect.top = mViewPortHandler.contentTop()
            barRect.bottom = mViewPortHandler.contentBottom()

            // Draws the background as a rounded rectangle path.
            val path = Path()
            path.addRoundRect(barRect, topCornerRadii, Path.Direction.CW)
            c.drawPath(path, mShadowPaint)
        }

        /**
         * Determines if the current bar requires top corner rounding.
         * Default behavior gives rounded corners; squares off internal stack boundaries.
         */
        private fun shouldRoundCorners(buffer: BarBuffer, currentBarIndex: Int): Boolean {
            val nextBarIndex = currentBarIndex + 4
            // The last bar in the buffer has nothing after it, so it is always rounded.
            if (nextBarIndex >= buffer.buffer.size) return true
            return !areBarsAligned(buffer, currentBarIndex, nextBarIndex)
        }

        /**
         * Determines if a vertical stack relationship exists between two bars based on their left,
         * right, and baseline coordinates.
         */
        private fun areBarsAligned(buffer: BarBuffer, currentBarIndex: Int, nextBarIndex: Int): Boolean {
            val b = buffer.buffer
            // The next bar sits on this one when its bottom equals this bar's top and both edges
            // match. Only the bar directly after it in the buffer is checked.
            return b[currentBarIndex + 1] == b[nextBarIndex + 3] &&
                b[currentBarIndex] == b[nextBarIndex] &&
                b[currentBarIndex + 2] == b[nextBarIndex + 2]
        }

        private companion object {
            /**
             * Eight values hold an x and a y radius for each of the four corners, in the order
             * Path.addRoundRect reads them: top-left, top-right, bottom-right, bottom-left.
             */
            const val CORNER_ARRAY_SIZE = 8

            // Define rounded corner thresholds for the TOP ONLY (X, Y for each of the 4 corners)
            val topCornerRadii = FloatArray(CORNER_ARRAY_SIZE) { 6f }.let {
                // Indices 0 to 3 keep the 6-unit radius for the two top corners, while the bottom
                // corners stay square.
                it[4] = 0f // Bottom Right
                it[5] = 0f
                it[6] = 0f // Bottom Left
                it[7] = 0f
                it
            }

            // Define squared off corners
            val squareCornerRadii = FloatArray(CORNER_ARRAY_SIZE) { 0f }
        }
    }

    companion object
}
