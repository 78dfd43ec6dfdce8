package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.TimelineListView
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.webservices.response.GetWelbenorNotesResponse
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
import tv.TimelinePreferenceAdapter
import app.http.HttpException2

/**
 *  Handles view logic around determining what type of results view should be presented to the
 *  consumer depending on the count of returned Timeline messages.
 */
class TimelineListPresenterImpl(
    private val application: AlarmAppContract,
    msaManager: MsaManager = MsaManagerImpl(),
    requestProcessor: RequestProcessor = RequestProcessorImpl(),
    private val timelineHelper: TimelineHelper = TimelineHelper(),
    private val preferenceAdapter: TimelinePreferenceAdapter = TimelinePreferenceAdapter(application)
) : AlarmPresenterImpl<TimelineListView, TimelineInteractor>(
    application,
    msaManager,
    requestProcessor
), TimelineListPresenter {

    private var loadingMore = false

    private var pageNumber = 0

    /**
     * While this is true, onStart shows the example notes instead of loaded pages.
     */
    private var pendingCacheRestore = true

    /**
     * Presents a single page of results to the user.
     */
    override fun <T : BaseResponse> showResultWithState(response: T, extraData: Bundle?) {
        when (response) {
            is GetWelbenorNotesResponse -> {
                view?.setLoading(false)
                // An empty page leaves the list already shown unchanged.
                if (response.welbenorNotesResponse.welbenorNotes.isNotEmpty()) {
                    view?.showNotes(
                        TimelineHelper.toTimelineItems(response.welbenorNotesResponse.welbenorNotes)
                    )
                }
            }
        }
    }

    /**
     * Cancels loading progress upon a failed request to load Timeline messages.
     */
    override fun <T : WebRequest<*>> onError(request: T, httpException: HttpException2) {
        when (request) {
            is GetWelbenorNotesRequest -> {
                view?.setLoading(false)
            }
        }
    }

    override fun createInteractor(): TimelineInteractor {
        return TimelineInteractorImpl(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * Returns the Timeline screen to its original loading state. Re-opens the Add Timeline Message screen
     * if no messages have previously been created.
     */
    override fun onLoadAborted() {
        resetLoadingFlags()
        // The empty view appears only when no page has been requested through loadNextPage.
        view?.setEmptyViewVisible(pageNumber == 0)
    }

    /**
     * Resets the page number back to zero when the consumer swipes to refresh.
     */
    override fun onRefresh() {
        resetLoadingFlags()
        // After a refresh, onStart no longer redraws from the cached response until a page is
        // loaded again.
        pageNumber = 0
        view?.showNoNotesMessage()
    }

    private fun resetLoadingFlags() {
        pendingCacheRestore = false
        loadingMore = false
        // Clearing the stored preferences means the example notes are not restored on a later
        // start.
        preferenceAdapter.clear()
    }

    /**
     * call to load the next page of results into the recycler view when the user reaches the end
     * while scrolling. This increments the page number count by one each time.
     */
    override fun loadNextPage() {
        // The page number goes up before the request, so the first call asks for page 1.
        pageNumber++
        loadingMore = true
        view?.showRetryPrompt()
        view?.setLoading(true)
        interactor?.loadNotes(pageNumber)
    }

    /**
     * Inspects current saved Timeline message data to determine if the example Timeline messages should be restored,
     * if no messages were previously saved, then the delegate is notified to present the add Timeline messages screen
     * to the user.
     */
    override fun onStart() {
        if (pendingCacheRestore) {
            if (preferenceAdapter.hasCachedNotes()) {
                view?.showExampleNotes(timelineHelper.getExampleNotes(mAlarmApplication.context))
            } else {
                // Cleared here, so a screen with no cached notes shows the empty view only once.
                // Later starts take the paging branch.
                pendingCacheRestore = false
                view?.setEmptyViewVisible(true)
            }
        } else {
            // With no page loaded, there is nothing cached to redraw.
            if (pageNumber > 0) {
                val response = application.getCachedResponse(GetWelbenorNotesResponse::class.java)
                response?.let {
                    it.welbenorNotesResponse?.welbenorNotes?.let { notesList ->
                        view?.showNotes(TimelineHelper.toTimelineItems(notesList))
                    }
                }
                // loadingMore is cleared only by resetLoadingFlags, so the prompt shows again on
                // every start after a next-page load.
                if (loadingMore) {
                    view?.showRetryPrompt()
                }
            }
        }
    }
}
