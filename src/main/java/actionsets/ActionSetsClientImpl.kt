/*
 * Turns a customer id into a get-action-sets request through the injected builder, then sends it
 * with the inherited service caller and suspends until the response arrives.
 */
package actionsets

import app.ambient.data2.SessionApi
import app.controller.BaseController
import app.controller.SuspendingRequestExecutor
import app.controller.ViewCallbacks
import app.torvavio.RequestClient
import app.webservice.request.DeleteActionSetRequest
import app.webservice.request.GetActionSetsRequest
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse

class ActionSetsClientImpl(
    application: SessionApi,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    coroutinesSyncResponseHandler: SuspendingRequestExecutor,
    private val requestBuilder: ActionSetsRequestBuilder
) : BaseController(
    application,
    requestProcessor,
    listener,
    coroutinesSyncResponseHandler,
), ActionSetsClient {

    override suspend fun getActionSets(customerId: Int): GetActionSetsResponse {
        // Only request construction is delegated; sending goes through serviceCaller from
        // BaseController.
        val request = requestBuilder.createRequest(customerId)
        return serviceCaller.sendMwsRequest(request)
    }

    /**
     * Matches on canonical class names, so get and delete action-set requests both return true and
     * any other name returns false.
     */
    override fun canHandle(requestClass: String): Boolean =
        (requestClass == GetActionSetsRequest::class.java.canonicalName
                || requestClass == DeleteActionSetRequest::class.java.canonicalName)

}
