/*
 * Declares two suspending activity searches, one by a criteria model and one by a device model,
 * each yielding a CoroutineResponse of SearchResponse.
 */
package app.aisearch.data

import app.activityhistory.SearchModel
import app.activityhistory.SearchModelV2
import app.controller.ViewCallbacks
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.model.aisearch.webservice.response.SearchResponse

interface AiSearchService : ViewCallbacks {
    suspend fun searchByCriteria(model: SearchModel): CoroutineResponse<SearchResponse>
    suspend fun searchByDevice(model: SearchModelV2): CoroutineResponse<SearchResponse>
}
