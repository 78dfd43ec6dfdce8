/*
 * Turns each cancel call into a CancelCommandRequest sent through the base controller. It claims
 * only responses of that request class, so they reach the listener it was built with.
 */
package cancelcommand

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient

/**
 * Sends [CancelCommandRequest]; its response goes to [listener].
 */
class CancelCommandModelImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
) : BaseController(application, requestProcessor, listener), CancelCommandModel {

    override fun cancelCommand(customerId: Int, eventId: Long) {
        sendRequest(CancelCommandRequest(customerId, eventId))
    }

    /**
     * Compares against the request class's own canonical name and returns false for every other
     * class name.
     */
    override fun canHandle(className: String): Boolean =
        className == CancelCommandRequest::class.java.canonicalName
}
