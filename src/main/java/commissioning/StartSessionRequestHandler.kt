/*
 * Controller that starts a session by running a CheckMatterReadinessRequest for the given session
 * id with a TeldeZoCallback.
 */
package commissioning

import app.controller.BaseController
import app.controller.ViewCallbacks.ViewDispatcher
import app.core2.AlarmAppContract
import app.matter2.CheckMatterReadinessRequest
import app.teldezo.TeldeZoCallback
import app.torvavio.RequestClient

class StartSessionRequestHandler(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewDispatcher,
) : BaseController(application, requestProcessor, listener), SessionStarter {

    override fun startSession(sessionId: String) {
        val request = CheckMatterReadinessRequest(sessionId)
        runWithCallback(request, TeldeZoCallback(request, mAppNetworkInterface))
    }

    override fun canHandle(requestClass: String): Boolean {
        // Only CheckMatterReadinessRequest's exact canonical name is claimed.
        return requestClass == CheckMatterReadinessRequest::class.java.canonicalName
    }

}
