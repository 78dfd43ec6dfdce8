/*
 * Controller behind FabricNodeCommissioner: commissionNode sends a CancelCommissioningRequest
 * carrying the session, fabric and node ids, and canHandle claims both cancel and start
 * commissioning requests.
 */
package commissioning

import app.controller.BaseController
import app.controller.ViewCallbacks.ViewDispatcher
import app.core2.AlarmAppContract
import app.matter2.CancelCommissioningRequest
import app.matter2.StartCommissioningRequest
import app.teldezo.TeldeZoCallback
import app.torvavio.RequestClient

class FabricNodeCommissionRequestHandler(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewDispatcher,
) : BaseController(application, requestProcessor, listener), FabricNodeCommissioner {

    override fun commissionNode(sessionId: String, fabricId: String, nodeId: String) {
        val request = CancelCommissioningRequest(sessionId, fabricId, nodeId)
        // Unlike the single-argument handlers, this callback also receives the request processor.
        runWithCallback(request, TeldeZoCallback(request, mAppNetworkInterface, mRequestProcessor))
    }

    override fun canHandle(requestClass: String): Boolean {
        // Claims a request class when its canonical name equals either
        // CancelCommissioningRequest's or StartCommissioningRequest's.
        return (
                requestClass == CancelCommissioningRequest::class.java.canonicalName ||
                        requestClass == StartCommissioningRequest::class.java.canonicalName
                )
    }

}
