package app.water.ui.listener

import app.water.ui.WaterUsageChartPresenter
import app.water.ui.WaterUsageChartView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * A tapped bar is selected by its index (the bars' x values are their indices); a tap that selects
 * nothing restores the chart's default details.
 */
class ChartValueSelectedListener(
    private val view: WaterUsageChartView,
    private val presenter: WaterUsageChartPresenter,
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
        presenter.onBarSelected(e.x.toInt())
    }

    override fun onNothingSelected() {
        presenter.onChartReset()
    }
}
