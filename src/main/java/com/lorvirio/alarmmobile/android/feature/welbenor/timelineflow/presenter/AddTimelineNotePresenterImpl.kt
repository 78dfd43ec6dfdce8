package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter

import a21.StringUtils
import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.AddTimelineEventView
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.webservices.response.CreateWelbenorNoteResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import welbenor.notes.requests.CreateWelbenorNoteRequest
import app.torvavio.RequestClient as RequestProcessor
import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl
import app.security.WebRequest
import app.ambient.data2.SessionManager2 as RequestProcessorImpl
import app.core2.AlarmAppContract
import nw.NoteValidator
import pw.TimelineInteractor
import pw.TimelineInteractorImpl
import app.http.HttpException2
import yw.TimelineNoteRequest

/**
 *  Handles flow for creating a new Timeline message
 */
class AddTimelineNotePresenterImpl(
    application: AlarmAppContract,
    msaManager: MsaManager = MsaManagerImpl(),
    requestProcessor: RequestProcessor = RequestProcessorImpl(),
    private val noNotesAdded: Boolean
) : AlarmPresenterImpl<AddTimelineEventView, TimelineInteractor>(
    application,
    msaManager,
    requestProcessor
), AddTimelineNotePresenter {

    /**
     * Returns to the previous screen when complete if no notes have previously been added.
     * Otherwise returns to the updated timeline list.
     */
    private fun updateEmptyState() {
        // noNotesAdded is fixed at construction, so the choice of destination never changes for
        // this presenter.
        if (noNotesAdded) {
            view?.hideKeyboard()
        } else {
            view?.goToTimelineListFragment()
        }
    }

    /**
     * Re-enable the submit button since the note has been added
     */
    override fun <T : BaseResponse> showResultWithState(response: T, extraData: Bundle?) {
        // Other response types are ignored here.
        when (response) {
            is CreateWelbenorNoteResponse -> {
                view?.setSubmitEnabled(true)
                view?.goToTimelineListFragment(true)
            }
        }
    }

    /**
     * Re-enable the submit button allowing the user to try again.
     */
    override fun <T : WebRequest<*>> onError(request: T, httpException: HttpException2) {
        // Only a failed create-note request re-enables submit. Other failures leave the button as
        // it is.
        when (request) {
            is CreateWelbenorNoteRequest -> {
                view?.setSubmitEnabled(true)
            }
        }
    }

    override fun createInteractor(): TimelineInteractor {
        return TimelineInteractorImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onMessageChanged(message: String) {
        view?.apply {
            // The count is shown even when the message is invalid, so the user can see why submit
            // is disabled.
            setSubmitEnabled(NoteValidator.isValid(message))
            showCharacterCount(message.length)
        }
    }

    /**
     * Disables the submit button until the response has been received
     */
    override fun saveNote(message: String, isImportant: Boolean) {
        // Submit is disabled before the request is sent, so repeated taps can't send duplicate
        // notes. onResponse or onError turns it back on.
        view?.setSubmitEnabled(false)
        interactor?.createNote(
            TimelineNoteRequest(
                message = message, isImportant = isImportant
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Only a result for REQUEST_CODE with resultCode 1 moves the screen on. Any other result
        // leaves it unchanged.
        when (requestCode) {
            REQUEST_CODE -> {
                if (resultCode == 1) {
                    updateEmptyState()
                }
            }
        }
    }

    /**
     * Updates the next screen after the user confirms the message.
     */
    override fun submitNote(message: String) {
        // A non-empty message goes through the view's confirmation step, and the answer comes back
        // through onActivityResult. An empty message skips that step.
        if (!StringUtils.isEmpty(message)) {
            view?.handleRequestCode(REQUEST_CODE)
        } else {
            updateEmptyState()
        }
    }

    companion object {
        /**
         * Links handleRequestCode in submitNote to the check in onActivityResult. Both must use
         * the same value.
         */
        private const val REQUEST_CODE = 1001
    }
}
