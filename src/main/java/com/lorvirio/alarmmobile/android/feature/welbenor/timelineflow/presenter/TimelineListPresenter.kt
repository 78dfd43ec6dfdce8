package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter

import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.TimelineListView
import app.mvp.BasePresenter
import pw.TimelineInteractor

/**
 * Contract for the timeline list screen with paging and refresh.
 */
interface TimelineListPresenter : BasePresenter<TimelineListView, TimelineInteractor> {
    /**
     * Resets the screen when a load stops before it completes.
     */
    fun onLoadAborted()
    fun onRefresh()
    fun loadNextPage()
}
