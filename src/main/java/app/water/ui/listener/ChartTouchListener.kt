package app.water.ui.listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.water.ui.WaterUsageChartPresenter
import app.water.ui.WaterUsageChartView
import com.github.mikephil.charting.charts.BarChart

/**
 * Touches on the usage page outside the chart: lifting the finger drops the bar selection and
 * reports the visible bar range to the presenter. Touches on the chart itself are left to it.
 */
class ChartTouchListener(
    private val view: WaterUsageChartView,
    private val presenter: WaterUsageChartPresenter,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v is BarChart) return false
        if (event.action == MotionEvent.ACTION_UP) {
            presenter.onChartReset()
            presenter.onVisibleRangeChanged(view.hasActiveSelection(), view.lowestVisibleX, view.highestVisibleX)
        }
        return true
    }
}
