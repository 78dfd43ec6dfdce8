package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter

import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.NotesListView
import app.itemselection.ItemSelectionListener
import app.mvp.BasePresenter
import app.welbenor.client.WelbenorClient

/**
 * Also an ItemSelectionListener, so taps on list items reach this presenter as well as the add
 * note actions.
 */
interface NotesListPresenter : BasePresenter<NotesListView, WelbenorClient>, ItemSelectionListener {

    /**
     * Trigger action to open add note screen.
     */
    fun onAddNoteClicked()


    /**
     * Trigger action when note is added.
     */
    fun onNoteAdded(noteAdded: Boolean)
}
