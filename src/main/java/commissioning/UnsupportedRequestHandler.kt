/*
 * Controller with no actions of its own whose canHandle returns false for every request class
 * name, so it never claims any request.
 */
package commissioning

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.controller.ViewCallbacks.ViewDispatcher
import app.core2.AlarmAppContract
import app.torvavio.RequestClient

class UnsupportedRequestHandler(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewDispatcher,
) : BaseController(application, requestProcessor, listener), ViewCallbacks {

    override fun canHandle(requestClass: String): Boolean {
        return false
    }

}
