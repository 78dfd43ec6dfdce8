/*
 * Forwards the chart's pan gestures to the presenter as the current visible x range. Every other
 * gesture callback is left empty.
 */
package app.water.ui.listener

import android.view.MotionEvent
import app.water.ui.WaterUsageChartPresenter
import app.water.ui.WaterUsageChartView
import com.github.mikephil.charting.listener.ChartTouchListener as ChartGestures
import com.github.mikephil.charting.listener.OnChartGestureListener

/**
 * Dragging the chart sideways changes the visible bars, so the presenter is told the new range while
 * the chart moves and when the gesture ends.
 */
class ChartGestureListener(
    private val view: WaterUsageChartView,
    private val presenter: WaterUsageChartPresenter,
) : OnChartGestureListener {

    /**
     * Reads the selection flag and the lowest and highest visible x values from the view at call
     * time, so each report reflects the chart as it is now.
     */
    private fun reportVisibleRange() {
        presenter.onVisibleRangeChanged(view.hasActiveSelection(), view.lowestVisibleX, view.highestVisibleX)
    }

    override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartGestures.ChartGesture) {}

    /**
     * Reports once more when the gesture ends, so the final position reaches the presenter after
     * the last translate.
     */
    override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartGestures.ChartGesture) {
        reportVisibleRange()
    }

    override fun onChartLongPressed(me: MotionEvent) {}

    override fun onChartDoubleTapped(me: MotionEvent) {}

    override fun onChartSingleTapped(me: MotionEvent) {}

    override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) {}

    override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {}

    /**
     * Called repeatedly while dragging, so one gesture can send many range updates. dX and dY are
     * not used.
     */
    override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
        reportVisibleRange()
    }
}
