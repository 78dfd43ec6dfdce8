/*
 * Contract for the timeline history presenter, tied to TimelineHistoryView and TimelineInteractor,
 * covering item selection, reload and fetching further pages.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter

import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.TimelineHistoryView
import app.mvp.BasePresenter
import pw.TimelineInteractor
import yw.TimelineItem

interface TimelineHistoryPresenter : BasePresenter<TimelineHistoryView, TimelineInteractor> {
    fun onItemSelected(selectedItem: TimelineItem)
    fun onReload()
    fun loadMore()
}
