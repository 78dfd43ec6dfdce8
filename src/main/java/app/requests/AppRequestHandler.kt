/*
 * Decides which request types this controller accepts. canHandle compares the given class name
 * against the canonical names of the two listed request classes, and returns false for any other
 * name.
 */
package app.requests

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.tellalix.api.GetTellaLixDeviceGroupsRequest
import app.tellalix.api.SendTellaLixCommandRequest
import app.torvavio.RequestClient

class AppRequestHandler(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, listener),
    RequestHandler {

    /**
     * Callers must pass the dotted canonical name. A name in another form, such as a binary name
     * containing '$', falls through to false.
     */
    override fun canHandle(requestClass: String): Boolean {
        return when(requestClass) {
            GetTellaLixDeviceGroupsRequest::class.java.canonicalName -> true
            SendTellaLixCommandRequest::class.java.canonicalName -> true
            else -> false
        }
    }
}
