/*
 * Replaces the Y axis entries with exactly two values, the threshold and the chart maximum. It
 * ignores the min and max that are passed in.
 */
package app.pelterio

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class ThresholdLineRenderer(
    viewPortHandler: ViewPortHandler,
    axisLeft: YAxis,
    transformer: Transformer,
    private val threshold: Float,
    private val chartYMax: Float
) : YAxisRenderer(viewPortHandler, axisLeft, transformer) {

    // The axis only shows the threshold and the chart maximum.
    override fun computeAxisValues(min: Float, max: Float) {
        mYAxis.mEntries = floatArrayOf(threshold, chartYMax)
        // The entry count is kept equal to the two-element array.
        mYAxis.mEntryCount = mYAxis.mEntries.size
    }
}
