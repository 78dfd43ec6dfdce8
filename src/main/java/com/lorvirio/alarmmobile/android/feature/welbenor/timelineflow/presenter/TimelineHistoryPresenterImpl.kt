/*
 * Keeps an in-memory list of timeline notes that grows a page at a time and renders it to the
 * history view. onStart fetches the first page when the list is empty, loadMore fetches later
 * ones, and each notes response is appended before re-rendering. Paging values such as
 * remainingRecords and nextOffset come from the response cached on the application, not from
 * fields here.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.TimelineHistoryView
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.webservices.response.DeleteWelbenorNoteResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.webservices.response.GetWelbenorNotesResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.webservices.response.WelbenorNoteResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import welbenor.notes.requests.GetWelbenorNotesRequest
import app.torvavio.RequestClient as RequestProcessor
import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl
import dx.TimelineHelper
import app.security.WebRequest
import app.ambient.data2.SessionManager2 as RequestProcessorImpl
import app.core2.AlarmAppContract
import pw.TimelineInteractor
import pw.TimelineInteractorImpl
import app.http.HttpException2
import yw.TimelineItem
import yw.TimelineNoteRequest

/**
 *  Handles view logic around determining what type of results view should be presented to the
 *  consumer depending on the count of returned Timeline messages.
 */
class TimelineHistoryPresenterImpl(
    private val application: AlarmAppContract,
    msaManager: MsaManager = MsaManagerImpl(),
    requestProcessor: RequestProcessor = RequestProcessorImpl(),
) : AlarmPresenterImpl<TimelineHistoryView, TimelineInteractor>(
    application,
    msaManager,
    requestProcessor
), TimelineHistoryPresenter {

    /**
     * All notes received so far across pages, in arrival order; the rendered list is built from
     * this, not from the cached response.
     */
    private val notes = mutableListOf<WelbenorNoteResponse>()

    /**
     * Set only by loadMore and cleared on a notes response or notes error, so repeated scrolling
     * cannot queue a second page request.
     */
    private var loadingInProgress = false

    /**
     * -1 until onItemSelected stores a note id.
     */
    private var selectedId = -1

    /**
     * Unless there are no notes at all displays the total notes available. If there are no notes
     * a specific error message is shown to the user.
     */
    private fun showNotes() {
        // Without a cached notes response nothing is rendered, because remainingRecords comes only
        // from there.
        val response = application.getCachedResponse(GetWelbenorNotesResponse::class.java)
        response?.let {
            it.welbenorNotesResponse?.let { innerResponse ->
                val remainingRecords = innerResponse.remainingRecords
                // Error state only when nothing remains on the server and no note is kept, e.g.
                // zero records on the first page.
                if (remainingRecords == 0 && notes.isEmpty()) {
                    view?.showLoadError()
                } else {
                    // e.g. 10 notes kept with remainingRecords 5 passes showLoadMore true;
                    // remainingRecords 0 passes false.
                    view?.showNotes(
                        TimelineHelper.addLoadMore(
                            items = TimelineHelper.toTimelineItems(notes),
                            showLoadMore = remainingRecords > 0
                        )
                    )
                }
            }
        }
    }

    /**
     * Handles updating the view after bulk Timeline messages are returned.
     */
    override fun <T : BaseResponse> showResultWithState(response: T, extraData: Bundle?) {
        when (response) {
            is GetWelbenorNotesResponse -> {
                view?.setLoading(false)
                loadingInProgress = false
                // Appended, not replaced, so each page adds to those already shown.
                notes.addAll(response.welbenorNotesResponse.welbenorNotes)
                showNotes()
            }
            is DeleteWelbenorNoteResponse -> {
                mAlarmApplication.getCachedResponse(GetWelbenorNotesResponse::class.java)?.let { response ->
                    response.welbenorNotesResponse.apply {
                        // The server now holds one note fewer, so the cached offset moves back
                        // one, e.g. 10 becomes 9, and the next loadMore skips nothing.
                        nextOffset -= 1
                    }
                    response.welbenorNotesResponse.welbenorNotes.let { notesList ->
                        notesList.toMutableList().removeIf {
                            it.welbenorCustomerContextId == selectedId
                        }
                    }
                }
                notes.removeIf { it.welbenorCustomerContextId == selectedId }
                showNotes()
            }
        }
    }


    /**
     * Hides the loading progress.
     */
    override fun <T : WebRequest<*>> onError(request: T, httpException: HttpException2) {
        when (request) {
            is GetWelbenorNotesRequest -> {
                view?.setLoading(false)
                // Clearing the flag lets loadMore retry after a failed page.
                loadingInProgress = false
            }
        }
    }

    override fun createInteractor(): TimelineInteractor {
        return TimelineInteractorImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onItemSelected(selectedItem: TimelineItem) {
        when (selectedItem) {
            is TimelineNoteRequest -> {
                interactor?.selectNote(selectedItem.noteId)
                // Only note items are handled; the id is kept so the later delete response knows
                // which note to remove.
                selectedId = selectedItem.noteId
            }
        }
    }

    override fun onReload() {
        view?.showEmptyState()
    }

    /**
     * Loads additional results from the API when the user reaches page end.
     */
    override fun loadMore() {
        // No-op while a page is pending; with no cached response nothing is sent and the flag
        // stays clear.
        if (!loadingInProgress) {
            val response = application.getCachedResponse(GetWelbenorNotesResponse::class.java)
            response?.let {
                it.welbenorNotesResponse?.let { innerResponse ->
                    val offset = innerResponse.nextOffset
                    loadingInProgress = true
                    interactor?.loadNotes(PAGE_SIZE, offset)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The first start loads page one behind a spinner; later starts redraw the kept notes
        // without a request.
        if (notes.isEmpty()) {
            view?.setLoading(true)
            interactor?.loadNotes(PAGE_SIZE)
        } else {
            showNotes()
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
