/*
 * Error callback for a search request that marks video results as failed in the presenter state.
 * It then passes the catalogs and search categories captured at construction to
 * handleZalnoZaError.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import aisearch.presenter.AiSearchPresenterState
import com.lorvirio.alarmmobile.model.aisearch.webservice.response.SearchResponse
import com.lorvirio.alarmmobile.model.shared.webservice.error.RequestException
import app.webservice.coroutine.CoroutineResponse
import activityhistory2.ActivityFilterCatalogPresentable
import devicesettings.ui.ResultState

internal class RequestErrorHandler(
    private val presenter: ActivityHistoryTimelinePresenterImpl,
    private val catalogs: List<ActivityFilterCatalogPresentable>,
    private val searchResponse: SearchResponse
) : CoroutineResponse.ErrorHandler {

    /**
     * Copies the state with only videoResultsViewState changed, so all other fields are kept.
     */
    private fun AiSearchPresenterState.withErrorState(): AiSearchPresenterState = copy(videoResultsViewState = ResultState.ERROR)

    /**
     * finishRequest is never invoked here, unlike in LoggingErrorHandler.
     */
    override suspend fun handle(exception: RequestException, finishRequest: (() -> Unit)?) {
        presenter.updateState { it.withErrorState() }
        // Runs only after the error state has been written.
        ActivityHistoryTimelinePresenterImpl.handleZalnoZaError(presenter, catalogs, searchResponse.categories)
    }
}
