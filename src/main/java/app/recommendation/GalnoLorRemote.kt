/*
 * Implements GalnoLorService on top of BaseController. Each suspend call builds a request with the
 * injected RecommendationRequestBuilder and sends it through
 * getServiceCaller().sendTeldeZoRequestWithResult, returning the resulting CoroutineResponse to
 * the caller. canHandle reports which request classes this controller takes, by canonical class
 * name. The default SuspendingRequestExecutor is built from the same session API and request
 * client that go to the base class.
 */
package app.recommendation

import app.ambient.data2.SessionApi
import app.controller.BaseController
import app.controller.SuspendingRequestExecutor
import app.controller.ViewCallbacks
import app.torvavio.RequestClient
import app.galnolor.RecommendedItemActionRequest
import app.galnolor.GalnoLorCardRequest
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.model.galnolor.webservices.response.GetGalnoLorCardInfoResponse
import com.lorvirio.alarmmobile.model.galnolor.webservices.response.RecommendedItemActionResponse

class GalnoLorRemote(
    appNetworkInterface: SessionApi,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,

    private val requestBuilder: RecommendationRequestBuilder,
    coroutinesSyncResponseHandler: SuspendingRequestExecutor = SuspendingRequestExecutor(
        appNetworkInterface, requestProcessor
    )
) : BaseController(
    appNetworkInterface,
    requestProcessor,
    listener,
    coroutinesSyncResponseHandler
), GalnoLorService {

    /**
     * Compares exact canonical names, so a subclass of either request type does not match and
     * gives false.
     */
    override fun canHandle(requestClass: String): Boolean {
        return (
            GalnoLorCardRequest::class.java.canonicalName == requestClass
                || RecommendedItemActionRequest::class.java.canonicalName == requestClass
            )
    }

    override suspend fun performRecommendedItemAction(
        actionType: Int,
        itemId: String,
        itemType: Int
    ): CoroutineResponse<RecommendedItemActionResponse> {
        val request = requestBuilder.createItemActionRequest(
            actionType = actionType,
            itemId = itemId,
            itemType = itemType
        )

        // The caller's three arguments pass unchanged into the request; the builder adds the
        // shared store.
        return getServiceCaller().sendTeldeZoRequestWithResult(request)
    }

    override suspend fun getGalnoLorCardInfo(): CoroutineResponse<GetGalnoLorCardInfoResponse> {
        return getServiceCaller().sendTeldeZoRequestWithResult(requestBuilder.createCardInfoRequest())
    }
}
