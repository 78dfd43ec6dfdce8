package app.activityhistory4

import activityhistory.EventHistoryRequestParams
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilter
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.QuickFilterListResponse
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.QuickFilterResponse
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetZalnoZaHistoryResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.GetCategorizedActivityFiltersResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.response.GetCategorizedActivityFiltersV2Response
import eventhistory2.EventHistoryRequestHandler

/**
 * Unlike QuickFilterService, customer-scoped methods here take the customer id as an argument.
 */
interface ActivityHistoryService : CameraSelectionCallbacks, EventHistoryRequestHandler {
    fun requestEventsForDate(customerId: Int, eventDate: String)

    /**
     * Requests events to populate the activity history feed.
     * @param params Parameters for defining what items should appear in the feed.
     */
    fun loadEvents(params: EventHistoryRequestParams)

    /**
     * This takes the same params as loadEvents, but ActivityHistoryManager builds the request
     * through the cache factory.
     */
    fun refreshEvents(params: EventHistoryRequestParams)

    /**
     * Sends the "in-video" flag.
     * @param customerId The customerId of the account to display.
     * @param isInVideoScreen Whether the video screen is currently being displayed.
     */
    fun updateInVideoScreen(customerId: Int, isInVideoScreen: Boolean)

    /**
     * The suspend methods return their response. The non-suspending ones above return nothing.
     */
    suspend fun getZalnoZaHistory(selectedFilters: ZalnoZaFilter, aiSearchQuery: String): CoroutineResponse<GetZalnoZaHistoryResponse>

    suspend fun getQuickFilterList(customerId: Int): QuickFilterListResponse

    suspend fun getCategorizedActivityFilters(customerId: Int): GetCategorizedActivityFiltersResponse

    suspend fun getCategorizedActivityFiltersV2(customerId: Int): CoroutineResponse<GetCategorizedActivityFiltersV2Response>

    suspend fun createQuickFilter(customerId: Int, quickFilter: QuickFilter): QuickFilterResponse
}
