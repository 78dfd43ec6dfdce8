/*
 * Sends the activity history, quick-filter, categorized-filter and date-lookup requests. Suspend
 * methods build a request, send it through serviceCaller and return its response, while
 * loadEvents, refreshEvents, updateInVideoScreen and requestEventsForDate pass requests to
 * BaseController's send methods and return nothing. The two request factories arrive as Lazy
 * values and are resolved only on first use. AI search calls go to aiSearchDialogClient through
 * interface delegation, and canHandle merges this class's own request types with those of that
 * client and of the factories.
 */
package app.activityhistory4

import activityhistory.GetEventHistoryV2ActivityRequest
import activityhistory.CreateQuickFilterRequest
import activityhistory.EventHistoryRequestParams
import activityhistory.EventRequestSource
import activityhistory.GetCategorizedActivityFiltersRequest
import activityhistory.GetEventHistoryV2AdditionalRequest
import activityhistory.GetQuickFilterListRequest
import activityhistory.requests.EventHistoryFiltersRequestFactory
import activityhistory.requests.EventHistoryRequestFactory
import raldaRa.GetLorviRelInfoRequest
import android.os.Bundle
import app.activityfilters.GetCategorizedActivityFiltersV2Request
import app.aisearch.data.AiSearchRepositoryImpl
import app.aisearch.data.AiSearchService
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilter
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.QuickFilterListResponse
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.QuickFilterResponse
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetZalnoZaHistoryResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.GetCategorizedActivityFiltersResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.response.GetCategorizedActivityFiltersV2Response
import dallelio.DalleLioUploadRequest
import app.teldezo.MwsRequest
import zalnoza.ZalnoZaHistoryRequest

/**
 * Sends the activity history requests for events, [quick filters][QuickFilter]
 * and activity filters, and delegates AI search to [aiSearchDialogClient].
 *
 * @param application The parent Application.
 * @param listener The listening ViewDispatcher.
 */
open class ActivityHistoryManager(application: AlarmAppContract,
                             requestProcessor: RequestClient,
                             listener: ViewCallbacks.ViewDispatcher,
                             lazyEventHistoryCacheHelper: Lazy<EventHistoryRequestFactory>,
                             lazyEventHistoryFiltersCacheHelper: Lazy<EventHistoryFiltersRequestFactory>,
                             private val aiSearchDialogClient: AiSearchRepositoryImpl = AiSearchRepositoryImpl(application,
        requestProcessor, listener)
) : BaseController(application,
    requestProcessor,
    listener
), CameraSelectionCallbacks, ActivityHistoryService, AiSearchService by aiSearchDialogClient {

    /**
     * Wraps the injected Lazy in a second lazy, so the factory is neither created nor fetched
     * until getCacheHelper first runs, and later calls reuse the same instance.
     */
    private val cacheHelper: Lazy<EventHistoryRequestFactory> = lazy { lazyEventHistoryCacheHelper.value }
    /**
     * The filters factory is deferred the same way and is first resolved by updateInVideoScreen or
     * by a canHandle check that reaches isFilterRequest.
     */
    private val filtersCacheHelper: Lazy<EventHistoryFiltersRequestFactory> = lazy { lazyEventHistoryFiltersCacheHelper.value }

    private fun getCacheHelper() = cacheHelper.value
    private fun getFiltersCacheHelper() = filtersCacheHelper.value

    /**
     * Takes the customer id from router rather than from a parameter and passes the AI search
     * query as a named argument; sendMwsRequestWithResult returns the result wrapped in
     * CoroutineResponse.
     */
    override suspend fun getZalnoZaHistory(selectedFilters: ZalnoZaFilter, aiSearchQuery: String): CoroutineResponse<GetZalnoZaHistoryResponse> {
        return serviceCaller.sendMwsRequestWithResult(ZalnoZaHistoryRequest(router.customerId, selectedFilters, aiSearchQuery = aiSearchQuery))
    }

    /**
     * Checks whether a request is handled by the event history request factories.
     *
     * @param requestClass The class of the request sent.
     * @return Whether either factory handles the request class.
     */
    protected open fun isFilterRequest(requestClass: String?): Boolean {
        // A null class name returns false without resolving either factory; otherwise the events
        // factory is asked first, and the filters factory only when the events factory declines.
        return requestClass != null && (getCacheHelper().isRequestClass(requestClass) ||
                getFiltersCacheHelper().isRequestClass(requestClass))
    }

    override suspend fun createQuickFilter(customerId: Int, quickFilter: QuickFilter): QuickFilterResponse
    {
        // Uses the customerId passed in, not router.customerId, and returns the parsed response
        // directly.
        return serviceCaller.sendMwsRequest(CreateQuickFilterRequest(customerId, quickFilter))
    }

    /**
     * Sends an update filters request.
     *
     * @param customerId
     * @param isInVideoScreen Whether the video screen is currently being displayed.
     */
    override fun updateInVideoScreen(customerId: Int, isInVideoScreen: Boolean) {
        // The request always carries EventRequestSource.EVENT_HISTORY as its source; it is sent
        // with sendRequest, so nothing comes back to the caller.
        getFiltersCacheHelper().createFiltersRequest(
            customerId,
            EventRequestSource.EVENT_HISTORY,
            isInVideoScreen
        ).also { request ->
            sendRequest(request)
        }
    }

    /**
     * Requests quick-filter list from back-end.
     *
     * @param customerId
     */
    override suspend fun getQuickFilterList(customerId: Int): QuickFilterListResponse
    {
        return serviceCaller.sendMwsRequest(GetQuickFilterListRequest(customerId))
    }

    override fun loadEvents(params: EventHistoryRequestParams) {
        // Sends the next-page request with a Bundle, so the oldest-first ordering from params
        // travels alongside it under the OLDEST_FIRST key.
        GetEventHistoryV2AdditionalRequest(params).also { request ->
            sendRequestWithBundle(
                request,
                Bundle().apply {
                    putBoolean("OLDEST_FIRST", params.orderByOldestFirst)
                }
            )
        }
    }



    override fun setTitle(location: String?) {
        super.setTitle(location)
    }

    /**
     * Sends the event history request created from [params].
     * @param params Parameters for defining what items should appear in the feed.
     */
    override fun refreshEvents(params: EventHistoryRequestParams) {
        // Unlike loadEvents, this request comes from the cached factory and is sent without a
        // Bundle.
        getCacheHelper().createRequest(params).also { request ->
            sendRequest(request)
        }
    }

    override fun canHandle(requestClass: String): Boolean {

        // Matches by canonical class name. The checks short-circuit, so the AI search client is
        // asked only about classes not listed here, and the request factories, which resolve the
        // lazy fields, are asked only after that.
        return (requestClass == GetEventHistoryV2AdditionalRequest::class.java.getCanonicalName())
                || (requestClass == GetEventHistoryV2ActivityRequest::class.java.getCanonicalName())
                || (requestClass == DalleLioUploadRequest::class.java.canonicalName)
                || requestClass == GetLorviRelInfoRequest::class.java.canonicalName
                || requestClass == GetCategorizedActivityFiltersRequest::class.java.canonicalName
                || (requestClass == GetQuickFilterListRequest::class.java.canonicalName)
                || (requestClass == CreateQuickFilterRequest::class.java.canonicalName)
                || aiSearchDialogClient.canHandle(requestClass)
                || isFilterRequest(requestClass)
    }

    /**
     * Returns the parsed response directly, while the V2 variant below wraps it in
     * CoroutineResponse.
     */
    override suspend fun getCategorizedActivityFilters(customerId: Int): GetCategorizedActivityFiltersResponse {
        return serviceCaller.sendMwsRequest(GetCategorizedActivityFiltersRequest(customerId))
    }

    override suspend fun getCategorizedActivityFiltersV2(customerId: Int): CoroutineResponse<GetCategorizedActivityFiltersV2Response> {
        return serviceCaller.sendMwsRequestWithResult(GetCategorizedActivityFiltersV2Request(customerId))
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The raw request goes to sendRequestWithCallback together with an MwsRequest wrapper built
     * with router.
     */
    override fun requestEventsForDate(customerId: Int, eventDate: String) {
        val req = GetLorviRelInfoRequest(customerId, eventDate)
        MwsRequest(req, router).also { request ->
            sendRequestWithCallback(req, request)
        }
    }
}
