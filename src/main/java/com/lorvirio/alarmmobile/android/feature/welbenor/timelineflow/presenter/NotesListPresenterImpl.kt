/*
 * Presents a paged list of notes: it asks the WelbenorClient model for notes ten at a time, merges
 * each GetWelbenorNotesResponse into the local notes list, and redraws the view grouped by date.
 * The view drives it through onNoteAdded for the initial load or a refetch after adding,
 * onViewMore for the next page, and onItemSelected for deleting. Page and delete results both come
 * back through onResponseReceived, which changes the shared notes list and the isFirstLoad and
 * noteAddedPending flags. The notes response that the application returns for
 * GetWelbenorNotesResponse supplies the offset for the next page.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.http.HttpException2
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import app.torvavio.RequestClient
import app.pelrerel.timeline.SafetyTimelineExamples
import app.mivetix.PelreRelSettings
import app.security.WebRequest
import app.timeline.model.ListItem
import app.timeline.model.NoteModel
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.NotesListView
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response.DeleteWelbenorNoteResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response.GetWelbenorNotesResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response.WelbenorNoteResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import welbenor.notes.requests.GetWelbenorNotesRequest

class NotesListPresenterImpl(
    private val application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val timelineHelper: SafetyTimelineExamples = SafetyTimelineExamples(),
    private val preferenceAdapter: PelreRelSettings = PelreRelSettings(application),
) : AlarmPresenterImpl<NotesListView, WelbenorClient>(application, msaManager, requestProcessor),
    NotesListPresenter {

    /**
     * Set from remainingRecords on each appended page and passed to updateView's sortedIf as
     * totalCount > 0; it starts at 0, so nothing drawn before the first page is sorted.
     */
    private var totalCount = 0
    private var noteAddedPending = false  // true only when your note is yet to be processed
    private var initialLoadRequested = false // restrict to loading once only
    private var isFirstLoad = true // need a different treatment for first notes to display
    private val notes = ArrayList<WelbenorNoteResponse>()
    /**
     * Stays -1 until a note is chosen for deletion, and keeps its value after the delete is
     * handled.
     */
    private var selectedNoteId: Int = -1

    override fun onAddNoteClicked() {
        // Clearing the flag here keeps a later page response from being treated as the single
        // newly added note.
        clearNoteAddedFlag()
        view?.navigateToAddNote(false)
    }

    override fun onDismiss() {
        clearNoteAddedFlag()
        view?.closeScreen()
    }

    override fun onItemSelected(selectedItem: ListItem) {
        if (selectedItem is NoteModel) {
            model?.deleteWelbenorNote(selectedItem.noteId)
            // Remembered so the delete response can drop the matching note, matched on
            // welbenorCustomerContextId.
            selectedNoteId = selectedItem.noteId
        }
    }

    override fun onViewMore() {
        // The guard is never reset, so only the first call fetches another page and later calls do
        // nothing; nothing is fetched if no notes response has been stored yet.
        if (!initialLoadRequested) {
            initialLoadRequested = true
            val lastResponse = application.getResponse(GetWelbenorNotesResponse::class.java)
            lastResponse?.welbenorNotesResponse?.let {
                // Asks for ten more notes starting at the stored nextOffset.
                model?.getWelbenorNotes(PAGINATION_COUNT, it.nextOffset)
            }
        }
    }

    override fun <T : ResponseBase> onResponseReceived(response: T, extraData: Bundle) {
        when (response) {
            is GetWelbenorNotesResponse -> {
                // Loading is stopped before the content is handled, so every branch of
                // handleNotesResponse leaves the indicator off.
                view?.setLoading(false)
                handleNotesResponse(response)
            }

            is DeleteWelbenorNoteResponse -> {
                val lastResponse = mAlarmApplication.getResponse(GetWelbenorNotesResponse::class.java)
                lastResponse?.let {
                    // One fewer note on the server moves the next page start back by one, e.g. an
                    // offset of 10 becomes 9, so the following page does not skip a note.
                    it.welbenorNotesResponse.nextOffset -= 1
                    it.welbenorNotesResponse.welbenorNotes.toMutableList().apply {
                        removeIf { it2 ->
                            it2.welbenorCustomerContextId == selectedNoteId
                        }
                    }
                }
                // Remove the note from the local list since we know it's been deleted
                notes.removeIf { it.welbenorCustomerContextId == selectedNoteId }
                // Deleting the last visible note switches to the empty state instead of drawing an
                // empty list.
                if (notes.isEmpty()) {
                    view?.showEmptyState()
                } else {
                    updateView()
                }
            }
        }
    }

    override fun <T : WebRequest<*>> onRequestFailed(request: T, httpException: HttpException2) {
        // Only failed notes fetches stop the loading indicator; failures of any other request
        // leave the view unchanged.
        if (request is GetWelbenorNotesRequest) {
            view?.setLoading(false)
        }
    }

    override fun onNoteAdded(noteAdded: Boolean) {
        noteAddedPending = noteAdded
        // The first call always loads a full first page, whether or not a note was added, because
        // there is no local list to merge into yet.
        if (isFirstLoad) {
            view?.setLoading(true)
            model?.getWelbenorNotes(PAGINATION_COUNT)
            return
        } else if (noteAdded) {
            view?.setLoading(true)
            model?.getWelbenorNotes(1)
            return
        }
        // With nothing to fetch, the view is redrawn from the local list, or shows the empty state
        // if the list holds nothing.
        if (notes.isNotEmpty()) {
            updateView()
        } else {
            view?.showEmptyState()
        }
    }

    private fun handleNotesResponse(response: GetWelbenorNotesResponse) {
        val welbenorResponse = response.welbenorNotesResponse
        // An empty first page means there are no notes: first-time users see example notes and
        // others go straight to adding a note with true passed; either way the notes are then
        // marked seen.
        if (isFirstLoad && welbenorResponse.welbenorNotes.isEmpty()) {
            if (preferenceAdapter.isNotesFirstTime()) {
                view?.showExampleNotes(timelineHelper.createExampleTimeline(mAlarmApplication.context))
            } else {
                view?.navigateToAddNote(true)
            }
            preferenceAdapter.markNotesSeen()
        } else {
            // This is the single-note refetch after adding: the note goes to the front and
            // totalCount is left alone, so the last page's remaining-records figure still decides
            // sorting.
            if (noteAddedPending && !isFirstLoad) {
                view?.showNoteAddedInfo()
                notes.add(0, welbenorResponse.welbenorNotes[0])
            } else {
                notes.addAll(welbenorResponse.welbenorNotes)
                totalCount = welbenorResponse.remainingRecords
            }
            updateView()
        }
        // This runs on both branches, so only the very first notes response gets the
        // empty-first-page handling, and the pending flag applies to one response only.
        isFirstLoad = false
        clearNoteAddedFlag()
    }

    private fun clearNoteAddedFlag() {
        noteAddedPending = false // no longer "pending"
    }

    /**
     * The whole display is rebuilt from notes each time: the notes are grouped by date and
     * totalCount > 0 is passed as the sortedIf condition.
     */
    private fun updateView() {
        view?.showNotes(
            SafetyTimelineExamples.sortedIf(
                SafetyTimelineExamples.groupByDate(notes),
                totalCount > 0
            )
        )
    }

    override fun createComponent(): WelbenorClient {
        // Builds the WelbenorClient that the model calls above go through, from the application,
        // the request processor and this presenter.
        return WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)
    }

    companion object {
        /**
         * Page size for the first load and for onViewMore; an added note is refetched with a count
         * of 1 instead.
         */
        private const val PAGINATION_COUNT = 10
    }
}
