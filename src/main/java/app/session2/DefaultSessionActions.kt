/*
 * Session controller whose startup request asks for a pending log-transfer id, built from the
 * current device status. It claims only requests whose class name matches that request type.
 */
package app.session2

import app.controller.BaseController
import app.core2.AlarmAppContract as ApplicationContract
import diagnostics.logtransfer.GetPendingLogTransferIdRequest
import app.torvavio.RequestClient
import app.controller.ViewCallbacks

class DefaultSessionActions(
    application: ApplicationContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) : BaseController(
    application, requestProcessor, listener
), SessionActions {

    override fun sendInitialRequest() {
        sendRequest(GetPendingLogTransferIdRequest(DeviceStatus.current()))
    }

    override fun canHandle(requestClass: String): Boolean {
        // An exact string comparison, so only the GetPendingLogTransferIdRequest class matches;
        // subclasses and other request types do not.
        return GetPendingLogTransferIdRequest::class.java.canonicalName == requestClass
    }
}
