/*
 * Presenter for the notes history screen: it pages notes from the server into a local list and
 * deletes a note when one is selected. onStart loads the first page only when the local list is
 * empty and otherwise redraws from what it holds. onViewMore requests the next page from the
 * nextOffset of the cached GetWelbenorNotesResponse, guarded by isLoadingPage. Arriving pages are
 * appended, a deletion removes the matching entry, and both then call refreshNotesView, which
 * reads the cached response to pick the empty state or a date-grouped list.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.NotesHistoryView
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response.DeleteWelbenorNoteResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response.GetWelbenorNotesResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response.WelbenorNoteResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.http.HttpException2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import welbenor.notes.requests.GetWelbenorNotesRequest
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase
import app.timeline.model.ListItem
import app.timeline.model.NoteModel
import app.pelrerel.timeline.SafetyTimelineExamples
import app.security.WebRequest

class NotesHistoryPresenterImpl(
    private val application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<NotesHistoryView, WelbenorClient>(
    application,
    msaManager,
    requestProcessor
),
    NotesHistoryPresenter {

    override fun createComponent(): WelbenorClient {
        return WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * Set when onViewMore sends a page request and cleared on that request's response or error, so
     * no second page request starts from onViewMore while one is pending.
     */
    private var isLoadingPage = false

    /**
     * Accumulates every page received, in arrival order; if it is still non-empty on a later
     * onStart, the view is redrawn instead of refetched.
     */
    private val notes = mutableListOf<WelbenorNoteResponse>()

    /**
     * Id of the note whose delete is pending, matched against welbenorCustomerContextId when the
     * delete response arrives. -1 until a note is selected.
     */
    private var selectedNoteId = -1

    override fun <T : WebRequest<*>?> onRequestError(request: T?, exception: HttpException2?) {
        when (request) {
            is GetWelbenorNotesRequest -> {
                getView()?.setLoading(false)
                isLoadingPage = false
            }
        }
    }

    override fun onDismiss() {
        getView()?.showHistoryError()
    }

    override fun onItemSelected(selectedItem: ListItem) {
        when (selectedItem) {
            is NoteModel -> {
                model?.deleteWelbenorNote(selectedItem.noteId)
                // Recorded so the delete response can tell which note to drop from the local list.
                selectedNoteId = selectedItem.noteId
            }
            else -> Unit
        }
    }

    override fun onViewMore() {
        if (!isLoadingPage) {
            val response =
                application.getResponse(GetWelbenorNotesResponse::class.java) ?: return
            val totalRecords = response
                .welbenorNotesResponse
                ?.nextOffset ?: return
            isLoadingPage = true
            model?.getWelbenorNotes(NOTES_LIST_SIZE, totalRecords)
        }
    }

    override fun onStart() {
        super.onStart()
        if (notes.isEmpty()) {
            getView()?.setLoading(true)
            model?.getWelbenorNotes(NOTES_LIST_SIZE)
        } else {
            refreshNotesView()
        }
    }

    /**
     * Update the notes list view with the current state of notes list
     * It will display empty state if notes list is empty
     * otherwise update the notes list to reflect the current state of notes
     */
    private fun refreshNotesView() {
        val response =
            application.getResponse(GetWelbenorNotesResponse::class.java) ?: return

        val totalRecords = response
            .welbenorNotesResponse
            ?.remainingRecords ?: return

        when {
            // The empty state needs both zero remaining records and no local notes; for example,
            // remainingRecords 0 with three notes held still shows those three notes grouped by
            // date.
            totalRecords == 0 && notes.isEmpty()-> {
                getView()?.showEmptyState()
            }

            else -> {
                // The sort flag passed to sortedIf is remainingRecords > 0, so it is false once no
                // records remain on the server.
                getView()?.showNotes(
                    SafetyTimelineExamples.sortedIf(
                        SafetyTimelineExamples.groupByDate(notes),
                        totalRecords > 0
                    )
                )
            }
        }
    }

    override fun <T : ResponseBase?> showWebServiceResult(response: T, outState: Bundle?) {

        when (response) {
            is GetWelbenorNotesResponse -> {
                getView()?.setLoading(false)
                isLoadingPage = false
                response.let {
                    // Each page is appended rather than replacing earlier ones, so the local list
                    // grows with every response.
                    notes.addAll(it.welbenorNotesResponse.welbenorNotes)
                }
                refreshNotesView()
            }

            is DeleteWelbenorNoteResponse -> {
                mAlarmApplication.getResponse(GetWelbenorNotesResponse::class.java)
                    ?.let {
                        // The cached offset moves back by one because a row was removed on the
                        // server, so a later onViewMore does not skip a note; for example, offset
                        // 10 becomes 9.
                        it.welbenorNotesResponse.nextOffset -= 1
                        it.welbenorNotesResponse.welbenorNotes
                            .toMutableList()
                            .removeIf { note ->
                                note.welbenorCustomerContextId == selectedNoteId
                            }
                    }
                notes.removeIf { note ->
                    note.welbenorCustomerContextId == selectedNoteId
                }
                refreshNotesView()
            }
        }
    }

    companion object {
        /**
         * Page size used for the first load in onStart and for every onViewMore page.
         */
        private const val NOTES_LIST_SIZE = 10
    }
}
