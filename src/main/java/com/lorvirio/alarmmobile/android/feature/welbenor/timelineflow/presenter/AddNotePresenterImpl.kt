/*
 * Presenter for the add-note screen: it validates typed text, saves notes through the
 * WelbenorClient model and decides where the view goes after a save or a discard. Each change to
 * the message toggles the submit button and updates the character count. Saving disables submit
 * until the create request fails, which re-enables it, or succeeds, which re-enables it and
 * returns to the notes list. Leaving with text first asks for confirmation through a result
 * request, and a confirmed discard or a blank message both end in closeOrClear.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.AddNoteView
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response.CreateWelbenorNoteResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.http.HttpException2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import welbenor.notes.requests.CreateWelbenorNoteRequest
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase
import app.timeline.model.NoteModel
import app.mivetix.NotesMessageValidator
import app.security.WebRequest

/**
 * @param noNotesAdded whether the notes list is empty or not.
 */
class AddNotePresenterImpl(
        application: AlarmAppContract,
        msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
        requestProcessor: RequestClient = SessionManager2(),
        private val noNotesAdded: Boolean
) : AlarmPresenterImpl<AddNoteView, WelbenorClient>(application, msaManager, requestProcessor),
        AddNotePresenter {

    override fun saveNote(message: String, isImportant: Boolean) {
        // Disabled before the request is sent, so repeated taps cannot submit again until
        // onRequestError or showWebServiceResult re-enables it.
        getView()?.setSubmitEnabled(false)
        model?.createWelbenorNote(NoteModel(message = message, isImportant = isImportant))
    }

    override fun onMessageChanged(message: String) {
        getView()?.apply {
            setSubmitEnabled(NotesMessageValidator.isValid(message))
            updateCharacterCount(message.length)
        }
    }

    override fun createComponent(): WelbenorClient {
        return WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun <T : WebRequest<*>?> onRequestError(request: T?, exception: HttpException2?) {
        // Only a failed create-note request re-enables submit; errors from any other request leave
        // the view unchanged.
        when (request) {
            is CreateWelbenorNoteRequest -> {

                getView()?.setSubmitEnabled(true)
            }
        }
    }

    override fun onSaveClicked(message: String) {
        // A blank message, such as only spaces, has nothing to lose, so it skips the data-loss
        // confirmation and closes or clears at once.
        when (message.isBlank()) {
            true -> {
                closeOrClear()
            }
            else -> {
                getView()?.navigateForResult(NOTE_DATA_LOSS_REQUEST_CODE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        when {
            // Only the confirmation this presenter asked for, returning result code 1, leads to
            // closeOrClear; every other request and result pair is ignored.
            requestCode == NOTE_DATA_LOSS_REQUEST_CODE && resultCode == 1 -> {
                closeOrClear()
            }
            else -> {
                // Unsupported operation
            }
        }
    }

    override fun <T : ResponseBase?> showWebServiceResult(response: T, outState: Bundle?) {
        when (response) {
            is CreateWelbenorNoteResponse -> {
                getView()?.apply {
                    setSubmitEnabled(true)
                    goToNotesListFragment(true)
                }
            }
        }
    }

    /**
     * Clear the input of this screen if no notes were added yet,
     * otherwise go back to the notes list.
     */
    private fun closeOrClear() {
        when {
            noNotesAdded -> {
                getView()?.clearInput()
            }
            else -> {
                getView()?.goToNotesListFragment()
            }
        }
    }

    companion object {
        // Request code of the data loss confirmation
        private const val NOTE_DATA_LOSS_REQUEST_CODE = 1001
    }
}
