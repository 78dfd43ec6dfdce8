/*
 * Declares a cache for categorized activity filter responses in two parallel shapes. Each save
 * call pairs a search response with a filter response, and the matching suspending load returns a
 * filter response of that shape, or null.
 */
package app.aisearch.data

import com.lorvirio.alarmmobile.model.activityhistory.webservices.GetCategorizedActivityFiltersResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.response.GetCategorizedActivityFiltersV2Response
import com.lorvirio.alarmmobile.model.aisearch.webservice.response.SearchResponse

interface ActivityFilterCache {
    fun saveFilters(
        response: SearchResponse,
        cachedGetCategorizedActivityFiltersResponse: GetCategorizedActivityFiltersResponse
    )

    fun saveFiltersV2(
        response: SearchResponse,
        cachedGetCategorizedActivityFiltersV2Response: GetCategorizedActivityFiltersV2Response
    )

    suspend fun loadFilters(): GetCategorizedActivityFiltersResponse?

    suspend fun loadFiltersV2(): GetCategorizedActivityFiltersV2Response?
}
