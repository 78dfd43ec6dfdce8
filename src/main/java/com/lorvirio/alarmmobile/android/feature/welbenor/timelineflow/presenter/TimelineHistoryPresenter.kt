package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter

import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.TimelineHistoryView
import hl0.MvpPresenter
import pw.TimelineInteractor
import yw.TimelineItem

/**
 * Contract for the paged timeline history list.
 */
interface TimelineHistoryPresenter : MvpPresenter<TimelineHistoryView, TimelineInteractor> {
    fun onItemSelected(selectedItem: TimelineItem)
    fun onReload()
    /**
     * Requests the next page after the notes already shown.
     */
    fun loadMore()
}
