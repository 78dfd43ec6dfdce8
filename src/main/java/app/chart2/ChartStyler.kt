package app.chart2

import com.lorvirio.alarmmobile.android.view.chart.AlarmBarChart

import com.github.mikephil.charting.components.XAxis as h

class ChartStyler {

    /**
     * Turns off touch zoom and chart chrome and zeroes all insets so the bars fill the view.
     * Returns the same chart it was given.
     */
    fun styleBarChart(chart: AlarmBarChart): AlarmBarChart {
        // --- Turn off global interactions/chrome ---
        chart.setDrawGridBackground(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.description.g(false) // description
        chart.legend.g(false) // legend
        chart.setExtraBottomOffset(0f)
        chart.setViewPortOffsets(0f, 0f, 0f, 0f) // remove auto insets

        // --- Left axis: draw nothing ---
        chart.axisLeft.apply {
            O(false)
            N(false)
            M(false)
            Q(false)
            P(false)

            // Space/offset
            K(0f)
            r0(0f)
            s0(0f)
        }

        // Right axis: same as the left one
        chart.axisRight.apply {
            // Keep this block in step with the left axis, since both sides get identical settings.
            O(false)
            N(false)
            M(false)
            Q(false)
            P(false)

            K(0f)
            r0(0f)
            s0(0f)
        }

        // --- X axis: draw nothing, positioned at the bottom ---
        chart.xAxis.apply {
            O(false)
            N(false)
            Q(false)
            P(false)
            c0(h.a_2.BOTTOM)
        }

        return chart
    }
}
