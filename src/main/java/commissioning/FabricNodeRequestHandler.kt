/*
 * Controller behind FabricNodeHandler: commissionNode runs a CancelCommissioningRequest for the
 * given session, fabric and node ids, and canHandle claims cancel requests and MatterNullRequest.
 */
package commissioning

import app.controller.BaseController
import app.controller.ViewCallbacks.ViewDispatcher
import app.core2.AlarmAppContract
import app.matter2.CancelCommissioningRequest
import app.matter2.MatterNullRequest
import app.teldezo.TeldeZoCallback
import app.torvavio.RequestClient

class FabricNodeRequestHandler(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewDispatcher,
) : BaseController(application, requestProcessor, listener), FabricNodeHandler {

    override fun commissionNode(sessionId: String, fabricId: String, nodeId: String) {
        val request = CancelCommissioningRequest(sessionId, fabricId, nodeId)
        // This callback gets the request processor as well as the network interface.
        runWithCallback(request, TeldeZoCallback(request, mAppNetworkInterface, mRequestProcessor))
    }

    override fun canHandle(requestClass: String): Boolean {
        // Two exact canonical-name matches; any other class name is refused.
        return (
                requestClass == CancelCommissioningRequest::class.java.canonicalName ||
                        requestClass == MatterNullRequest::class.java.canonicalName
                )
    }

}
