/*
 * Keeps a line chart from losing its highlight. It stores the last selected highlight, and when
 * the chart reports a deselection it highlights that value again.
 */
package app.callbacks6

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class LineChartSelectionListener(private val chart: LineChart) : OnChartValueSelectedListener {
    /**
     * Null until the first selection, so a deselection before any selection does nothing.
     */
    private var pendingHighlight: Highlight? = null

    override fun onNothingSelected() {
        pendingHighlight?.let {
            chart.highlightValue(it)
        }
    }

    override fun onValueSelected(e: Entry?, h: Highlight) {
        pendingHighlight = h
    }
}
