/*
 * Handles touches on the water usage chart page. Touches on the BarChart itself are returned
 * unconsumed, while on any other view a finger lift clears chart focus and passes the highlight
 * state and the visible x range to the adapter.
 */
package com.lorvirio.alarmmobile.android.feature.water.listener

import android.view.MotionEvent
import android.view.View
import com.lorvirio.alarmmobile.android.feature.water.ui.view.WaterUsageChartAdapter
import com.lorvirio.alarmmobile.android.feature.water.ui.view.WaterUsageChartPageView
import com.github.mikephil.charting.charts.BarChart

class WaterUsageChartOnTouchListener(
        private val view: WaterUsageChartPageView,
        private val adapter: WaterUsageChartAdapter)
    : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.performClick()
        // Returning false leaves the event to the chart's own gesture handling.
        return if (v is BarChart) {
            false
        } else {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    adapter.onChartUnfocused()
                    adapter.onChartTranslateX(view.isAnyBarHighlighted(), view.getLowestVisibleX(), view.getHighestVisibleX())
                }
            }
            // Every event on a view other than the chart is consumed, not only ACTION_UP.
            true
        }
    }
}
