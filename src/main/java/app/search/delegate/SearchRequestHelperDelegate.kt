/*
 * Runs a search query against the AI search service and writes the result into shared presenter
 * state. makeSearchRequest launches a coroutine that loads the cached activity filters and sends
 * them with the query and the current time as a request. It routes the reply by its query class.
 * OKAY updates the state's summary and saves the filters back to the cache, while other classes
 * and failed calls go to the error callback. Only one request is tracked at a time through job,
 * and each new non-empty query cancels and replaces it.
 */
package app.search.delegate

import activity.tags.ActivityLlmSearchCategory
import activity.tags.ActivityCategory as ActivityLlmSearchFeature
import aisearch.presenter.AiSearchPresenterState
import app.activityhistory.ActivityAlertLevel
import app.activityhistory.ActivityCategory
import app.activityhistory.SearchModel
import app.aisearch.data.ActivityFilterCache
import app.aisearch.data.AiSearchService
import app.ambient.data.SystemGroupStore
import app.analytics5.PendoAnalytics
import app.ui.UiText
import app.util.itemlist.findFirstLink
import app.util3.DateUtils2
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.model.activityhistory.businessobject.ActivityFilterCategoryItem
import com.lorvirio.alarmmobile.model.activityhistory.webservices.GetCategorizedActivityFiltersResponse
import com.lorvirio.alarmmobile.model.aisearch.webservice.response.SearchResponse
import com.lorvirio.alarmmobile.model.shared.webservice.error.RequestException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import state.StateHolder
import state.StateProvider
import java.util.Date
import java.util.TimeZone

internal class SearchRequestHelperDelegate(
    private val stateDelegate: StateHolder<AiSearchPresenterState>,
    private val msaManager: SystemGroupStore,
) : SearchPresenter, StateProvider<AiSearchPresenterState> by stateDelegate {

    private var searchJob: Job? = null
    override var job: Job?
        get() = searchJob
        set(value) {
            searchJob = value
        }

    override fun makeSearchRequest(
        presenterScope: CoroutineScope?,
        client: AiSearchService?,
        text: String,
        searchResponseHandler: ActivityFilterCache,
        onRequestError: (String?) -> Unit
    ) {
        val query = text
        // Empty text is ignored. No request starts, and any running one keeps going.
        if (query.isNotEmpty()) {
            // Cancels the previous search so only the latest query's request stays active.
            job?.cancel()
            // With a null scope nothing launches, and job becomes null.
            job = presenterScope?.launch {
                try {
                    val cachedResponse = searchResponseHandler.loadFilters()
                    // Without cached filters there is no catalog to send. The error callback gets
                    // null and no request is made.
                    if (cachedResponse == null) {
                        onRequestError(null)
                        return@launch
                    }

                    PendoAnalytics.trackFeatureMenuEvent(
                        ActivityLlmSearchFeature,
                        ActivityLlmSearchCategory.eventName
                    )

                    // With a null client the call is skipped, and the error callback is not
                    // invoked.
                    client?.searchByCriteria(
                        createSearchRequest(query, cachedResponse.catalog)
                    )?.handle(
                        onSuccess = object : CoroutineResponse.SuccessHandler<SearchResponse> {
                            override suspend fun handle(response: SearchResponse) {
                                val queryClass = ActivityAlertLevel.fromValue(response.queryClass)

                                // Any query class other than OKAY counts as a rejected query. The
                                // service's description is passed on as the error message.
                                when (queryClass) {
                                    ActivityAlertLevel.OKAY -> {
                                        handleResponse(response, cachedResponse, searchResponseHandler)
                                    }

                                    ActivityAlertLevel.NOT_SET,
                                    ActivityAlertLevel.UNREASONABLE,
                                    ActivityAlertLevel.SOS -> {
                                        onRequestError(response.activityFilterDescription)
                                    }
                                }
                            }
                        },
                        onError = object : CoroutineResponse.ErrorHandler {
                            override suspend fun handle(
                                e: RequestException,
                                retry: (() -> Unit)?
                            ) {
                                onRequestError(null)
                            }
                        }
                    )
                } finally {
                    // Clears job only if it still refers to this coroutine. If a newer query has
                    // already replaced it, that newer job must stay tracked so cancel can still
                    // reach it.
                    if (job === coroutineContext[Job]) {
                        job = null
                    }
                }
            }
        }
    }

    /**
     * Builds the request in the activity context. It stamps the current time in the system group's
     * time zone, or in the device default when that zone is null.
     */
    private fun createSearchRequest(text: String, catalogMws: List<ActivityFilterCategoryItem>) =
        SearchModel(
            context = ActivityCategory.ACTIVITY,
            userQuery = text,
            timestampWithOffsets = DateUtils2.formatIsoWithZoneUs(Date(), msaManager.getTimeZone() ?: TimeZone.getDefault()),
            catalogMws = catalogMws
        )

    private fun handleResponse(
        response: SearchResponse,
        cachedResponse: GetCategorizedActivityFiltersResponse,
        searchResponseHandler: ActivityFilterCache,
    ) {
        // An empty description becomes a null summary rather than blank text.
        val description = response.activityFilterDescription.takeIf { it.isNotEmpty() }
        val searchSummary = description?.let { UiText.Text(it) }
        // activeUserQuery comes from findFirstLink over the current messages, not from the query
        // text.
        updateState { currentState ->
            currentState.copy(
                activeUserQuery = currentState.messages.findFirstLink(),
                searchSummary = searchSummary
            )
        }

        // Stores the response together with the filter response whose catalog was sent, after the
        // state has been updated.
        searchResponseHandler.saveFilters(response, cachedResponse)
    }

    /**
     * Applies a transform to the shared presenter state through the state holder.
     */
    fun updateState(block: (AiSearchPresenterState) -> AiSearchPresenterState) {
        stateDelegate.update(block)
    }
}
