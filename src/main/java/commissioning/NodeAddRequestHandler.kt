/*
 * Controller behind NodeAddHandler that wraps the session and node ids in a
 * ContinueCommissioningRequest and runs it with a TeldeZoCallback.
 */
package commissioning

import app.controller.BaseController
import app.controller.ViewCallbacks.ViewDispatcher
import app.core2.AlarmAppContract
import app.matter2.ContinueCommissioningRequest
import app.teldezo.TeldeZoCallback
import app.torvavio.RequestClient

class NodeAddRequestHandler(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewDispatcher,
) : BaseController(application, requestProcessor, listener), NodeAddHandler {

    override fun addNode(sessionId: String, nodeId: String) {
        val request = ContinueCommissioningRequest(sessionId, nodeId)
        runWithCallback(request, TeldeZoCallback(request, mAppNetworkInterface))
    }

    override fun canHandle(requestClass: String): Boolean {
        // Only an exact match on ContinueCommissioningRequest's canonical name is claimed.
        return (requestClass == ContinueCommissioningRequest::class.java.canonicalName)
    }

}
