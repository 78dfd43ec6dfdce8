/*
 * Declares what NotesListPresenter drives on the notes list screen. NotesListFragment implements
 * it, and through SwipeActions the same view can be passed to the swipe-to-delete callback.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.NotesListPresenter
import app.timeline.model.ListItem
import app.capability.MvpView
import app.pelrerel.timeline.SwipeActions

interface NotesListView : MvpView<NotesListPresenter>, SwipeActions {

    fun navigateToAddNote(noNotesAdded: Boolean)
    fun showNoteAddedInfo()
    fun showNotes(notes: List<ListItem>)
    fun showEmptyState()
    fun showExampleNotes(exampleNotes: List<ListItem>)
    fun closeScreen()
    fun setLoading(isLoading: Boolean)
}
