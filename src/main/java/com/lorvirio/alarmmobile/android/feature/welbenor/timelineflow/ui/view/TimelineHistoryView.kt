/*
 * Declares the operations TimelineHistoryPresenter can drive on a history screen.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.TimelineHistoryPresenter
import common.BaseView
import app.capability.MvpView
import timeline.TimelineItem

/**
 * Implementers must provide the members of both MvpView and BaseView.
 */
interface TimelineHistoryView : MvpView<TimelineHistoryPresenter>, BaseView {
    fun showNotes(notes: List<TimelineItem>)
    fun setLoading(isLoading: Boolean)
    fun showEmptyState()
    fun showLoadError()
}
