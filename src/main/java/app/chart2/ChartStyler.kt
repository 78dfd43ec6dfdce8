/*
 * Configures a bar chart so that it draws only its bars. It turns off zoom and scale gestures, the
 * description, the legend, the grid, and all axis lines and labels. Both value axes start at zero
 * with no extra space. The passed chart is changed in place, and the same instance is returned so
 * the call can be chained.
 */
package app.chart2

import com.lorvirio.alarmmobile.android.view.chart.AlarmBarChart

import com.github.mikephil.charting.components.XAxis

class ChartStyler {

    fun styleBarChart(chart: AlarmBarChart): AlarmBarChart {
        // --- Turn off global interactions/chrome ---
        chart.setDrawGridBackground(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.description.setEnabled(false) // description
        chart.legend.setEnabled(false) // legend
        chart.setExtraBottomOffset(0f)
        // Zero viewport offsets stop the chart from reserving its own margins, so the bars fill
        // the whole view.
        chart.setViewPortOffsets(0f, 0f, 0f, 0f) // remove auto insets

        // --- Left axis: draw nothing ---
        chart.axisLeft.apply {
            setDrawAxisLine(false)
            setDrawGridLines(false)
            setDrawGridLinesBehindData(false)
            setDrawLimitLinesBehindData(false)
            setDrawLabels(false)

            // Space/offset
            setAxisMinimum(0f)
            // With no top or bottom space, the value range maps directly onto the view height,
            // from zero at the bottom edge to the tallest bar at the top.
            setSpaceTop(0f)
            setSpaceBottom(0f)
        }

        // Right axis: same as the left one
        chart.axisRight.apply {
            setDrawAxisLine(false)
            setDrawGridLines(false)
            setDrawGridLinesBehindData(false)
            setDrawLimitLinesBehindData(false)
            setDrawLabels(false)

            // Kept identical to the left axis, so bars scale the same whichever side a data set
            // depends on.
            setAxisMinimum(0f)
            setSpaceTop(0f)
            setSpaceBottom(0f)
        }

        // --- X axis: draw nothing, positioned at the bottom ---
        chart.xAxis.apply {
            setDrawAxisLine(false)
            setDrawGridLines(false)
            setDrawLimitLinesBehindData(false)
            setDrawLabels(false)
            setPosition(XAxis.XAxisPosition.BOTTOM)
        }

        return chart
    }
}
