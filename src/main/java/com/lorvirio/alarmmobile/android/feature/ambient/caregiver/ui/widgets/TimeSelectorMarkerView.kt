package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets

import android.content.Context
import app.callbacks6.TimeFrameListener
import app.resources2.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * The location history timeline's marker: the entry the user selects on the chart becomes the
 * time frame (its x value) that the listener is told about. It draws nothing itself; the chart's
 * highlight line marks the selection.
 */
class TimeSelectorMarkerView(context: Context) : MarkerView(context, R.layout.time_selector_marker_view) {
    private var listener: TimeFrameListener? = null

    fun setOnLocationTimeFrameSelected(listener: TimeFrameListener?) {
        this.listener = listener
    }

    override fun refreshContent(entry: Entry, highlight: Highlight) {
        listener?.onTimeFrameChanged(entry.x)
        super.refreshContent(entry, highlight)
    }
}
