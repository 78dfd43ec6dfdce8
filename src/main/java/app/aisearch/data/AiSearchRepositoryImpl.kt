/*
 * Sends activity searches through the service caller inherited from BaseController. Each search
 * method has SearchRequestBuilder turn its model into a request and returns the suspended call's
 * CoroutineResponse. canHandle matches only the criteria request class.
 */
package app.aisearch.data

import activitysearch.ActivitySearchRequest
import app.activityhistory.SearchModel
import app.activityhistory.SearchModelV2
import app.ambient.data2.SessionApi
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.torvavio.RequestClient
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.model.aisearch.webservice.response.SearchResponse

class AiSearchRepositoryImpl(
    appNetworkInterface: SessionApi,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val requestBuilder: SearchRequestBuilder = SearchRequestBuilder(),
) : BaseController(appNetworkInterface, requestProcessor, listener), AiSearchService {

    override suspend fun searchByCriteria(
        model: SearchModel
    ): CoroutineResponse<SearchResponse> =
        serviceCaller.sendTeldeZoRequestWithResult(requestBuilder.buildCriteriaRequest(model))

    /**
     * Compares against the canonical name of ActivitySearchRequest alone, so the class name of the
     * ActivitySearchV11Request sent by searchByDevice yields false.
     */
    override fun canHandle(requestClass: String): Boolean =
        requestClass == ActivitySearchRequest::class.java.canonicalName

    override suspend fun searchByDevice(
        model: SearchModelV2
    ): CoroutineResponse<SearchResponse> =
        serviceCaller.sendTeldeZoRequestWithResult(requestBuilder.buildDeviceRequest(model))
}
