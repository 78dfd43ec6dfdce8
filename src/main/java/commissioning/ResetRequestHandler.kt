/*
 * Controller whose reset takes no session id and runs a new CreateSessionIdRequest with a
 * TeldeZoCallback.
 */
package commissioning

import app.controller.BaseController
import app.controller.ViewCallbacks.ViewDispatcher
import app.core2.AlarmAppContract
import app.matter2.CreateSessionIdRequest
import app.teldezo.TeldeZoCallback
import app.torvavio.RequestClient

class ResetRequestHandler(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewDispatcher,
) : BaseController(application, requestProcessor, listener), ResetHandler {

    override fun reset() {
        val request = CreateSessionIdRequest()
        runWithCallback(request, TeldeZoCallback(request, mAppNetworkInterface))
    }

    override fun canHandle(requestClass: String): Boolean {
        // Claims only CreateSessionIdRequest, by exact canonical name.
        return (requestClass == CreateSessionIdRequest::class.java.canonicalName)
    }

}
