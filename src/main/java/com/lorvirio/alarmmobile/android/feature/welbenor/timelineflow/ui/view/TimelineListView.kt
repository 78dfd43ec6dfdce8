/*
 * Declares what TimelineListPresenter can show on the note list screen: loaded notes, an empty
 * message, example notes, a loading state and a retry prompt.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.TimelineListPresenter
import app.capability.MvpView
import timeline.TimelineItem

interface TimelineListView : MvpView<TimelineListPresenter> {
    fun showNotes(notes: List<TimelineItem>)
    fun showNoNotesMessage()
    fun setEmptyViewVisible(noNotesAdded: Boolean)
    fun showExampleNotes(exampleNotes: List<TimelineItem>)
    fun setLoading(isLoading: Boolean)
    fun showRetryPrompt()
}
