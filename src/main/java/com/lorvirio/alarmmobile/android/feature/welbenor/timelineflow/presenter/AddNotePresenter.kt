package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter

import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.AddNoteView
import app.mvp.BasePresenter
import app.welbenor.client.WelbenorClient

/**
 * Contract for the add note screen. Typing, saving, closing and the data loss confirmation result
 * all pass through this presenter.
 */
interface AddNotePresenter : BasePresenter<AddNoteView, WelbenorClient> {

    /**
     * Trigger save note flow.
     *
     * @param message The note message that has been typed.
     * @param isImportant Whether the note was marked important
     */
    fun saveNote(message: String, isImportant: Boolean)

    /**
     * Trigger on note change flow.
     *
     * @param message The note message that has been typed.
     */
    fun onMessageChanged(message: String)

    /**
     * Handle save clicked.
     *
     * @param message The note message that has been typed.
     */
    fun onSaveClicked(message: String)

    /**
     * Handle on activity result.
     *
     * @param requestCode - request type.
     * @param resultCode - result type.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int)

}
