package app.pelterio

import com.github.mikephil.charting.components.YAxis as i
import com.github.mikephil.charting.renderer.YAxisRenderer as t
import com.github.mikephil.charting.utils.Transformer as g
import com.github.mikephil.charting.utils.ViewPortHandler as j_2

class ThresholdLineRenderer(
    viewPortHandler: j_2,
    axisLeft: i,
    transformer: g,
    private val threshold: Float,
    private val chartYMax: Float
) : t(viewPortHandler, axisLeft, transformer) {

    // The axis only shows the threshold and the chart maximum.
    override fun computeAxisValues(min: Float, max: Float) {
        // Min and max are ignored, so these two values never depend on the visible range.
        mYAxis.mEntries = floatArrayOf(threshold, chartYMax)
        mYAxis.mEntryCount = mYAxis.mEntries.size
    }
}
