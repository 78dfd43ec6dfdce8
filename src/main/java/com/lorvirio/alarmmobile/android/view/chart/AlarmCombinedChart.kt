/*
 * Replaces the combined chart's renderer with one that rebuilds its sub-renderers in the chart's
 * draw order, using the rounded-bar renderer for bar data and the library's stock renderers for
 * bubble, candle, line and scatter data. The init block installs this renderer, and
 * createRenderers decides which sub-renderers exist.
 */
package com.lorvirio.alarmmobile.android.view.chart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.CombinedChart.DrawOrder
import com.github.mikephil.charting.renderer.BubbleChartRenderer
import com.github.mikephil.charting.renderer.CandleStickChartRenderer
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.renderer.ScatterChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Extends CombinedChart with a custom combined renderer that draws the bar data
 * with AlarmBarChart.RoundedBarRenderer.
 */
class AlarmCombinedChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CombinedChart(context, attrs, defStyleAttr) {

    init {
        // Assigning here overrides whatever renderer the superclass set up, so later drawing goes
        // through the rounded-bar combined renderer.
        renderer = RoundedBarCombinedChartRenderer(this, animator, viewPortHandler)
    }

    /**
     * Creates the sub-renderers in the chart's draw order, using RoundedBarRenderer for bar data.
     */
    class RoundedBarCombinedChartRenderer(
        chart: CombinedChart,
        animator: ChartAnimator,
        viewPortHandler: ViewPortHandler,
    ) : CombinedChartRenderer(chart, animator, viewPortHandler) {

        override fun createRenderers() {
            // Clearing first keeps repeated calls from appending duplicate sub-renderers.
            mRenderers.clear()
            (mChart.get() as? CombinedChart)?.let { chart ->
                chart.drawOrder.forEach { order ->
                    when (order) {
                        // A sub-renderer is added only when its data type is present, so the list
                        // follows drawOrder but skips absent data; a chart with only line data
                        // gets one renderer.
                        DrawOrder.BAR -> chart.barData?.let { mRenderers.add(AlarmBarChart.RoundedBarRenderer(chart, mAnimator, mViewPortHandler)) }
                        DrawOrder.BUBBLE -> chart.bubbleData?.let { mRenderers.add(BubbleChartRenderer(chart, mAnimator, mViewPortHandler)) }
                        DrawOrder.CANDLE -> chart.candleData?.let { mRenderers.add(CandleStickChartRenderer(chart, mAnimator, mViewPortHandler)) }
                        DrawOrder.LINE -> chart.lineData?.let { mRenderers.add(LineChartRenderer(chart, mAnimator, mViewPortHandler)) }
                        DrawOrder.SCATTER -> chart.scatterData?.let { mRenderers.add(ScatterChartRenderer(chart, mAnimator, mViewPortHandler)) }
                        // A null draw-order entry is ignored and adds nothing.
                        null -> Unit
                    }
                }
            }
        }
    }
}
