package app.pelterio

import g01.i
import p01.t
import r01.g
import r01.j_2

class ThresholdLineRenderer(
    viewPortHandler: j_2,
    axisLeft: i,
    transformer: g,
    private val threshold: Float,
    private val chartYMax: Float
) : t(viewPortHandler, axisLeft, transformer) {

    // The axis only shows the threshold and the chart maximum.
    override fun b(min: Float, max: Float) {
        // Min and max are ignored, so these two values never depend on the visible range.
        h.l = floatArrayOf(threshold, chartYMax)
    }
}
