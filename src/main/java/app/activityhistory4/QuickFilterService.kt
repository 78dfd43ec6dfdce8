/*
 * Declares suspend calls for reading activity filters and for creating, editing, deleting and
 * reordering quick filters. None of them takes a customer id, so implementations must supply it;
 * the interface also extends EventHistoryRequestHandler.
 */
package app.activityhistory4

import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilter
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.QuickFilterListResponse
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.QuickFilterResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.GetCategorizedActivityFiltersResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.response.GetCategorizedActivityFiltersV2Response
import eventhistory2.EventHistoryRequestHandler

interface QuickFilterService : EventHistoryRequestHandler{

    suspend fun getQuickFilterList(): QuickFilterListResponse

    suspend fun getCategorizedActivityFilters(): GetCategorizedActivityFiltersResponse

    suspend fun getCategorizedActivityFiltersV2(): CoroutineResponse<GetCategorizedActivityFiltersV2Response>

    suspend fun createQuickFilter(quickFilter: QuickFilter): QuickFilterResponse

    suspend fun editQuickFilter(quickFilter: QuickFilter): QuickFilterResponse

    suspend fun deleteQuickFilter(quickFilterId: Int): QuickFilterResponse

    /**
     * Takes the new order as a list of id strings and returns the whole list response rather than
     * a single filter.
     */
    suspend fun reorderQuickFilters(quickFiltersIds: List<String>): QuickFilterListResponse
}
