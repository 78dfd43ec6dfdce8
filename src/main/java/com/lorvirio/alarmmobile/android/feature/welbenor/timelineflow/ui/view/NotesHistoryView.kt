/*
 * Declares what NotesHistoryPresenter can ask its screen to show: loading, an empty state, notes
 * or an error. Extending SwipeActions also makes the view a swipe handler.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.NotesHistoryPresenter
import app.timeline.model.ListItem
import app.capability.MvpView
import app.pelrerel.timeline.SwipeActions

interface NotesHistoryView : MvpView<NotesHistoryPresenter>, SwipeActions {
    fun setLoading(isLoading: Boolean)
    fun showEmptyState()
    fun showNotes(notes: List<ListItem>)
    fun showHistoryError()
}
