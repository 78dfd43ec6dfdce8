/*
 * Turns each action into one web request sent through the base controller. Sync sends a camera
 * list request and refresh sends a doorbell camera list request, each built from the current
 * device status.
 */
package app.activity.requests

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.webservice.request.GetCameraListRequest
import app.webservice.request.GetDoorbellCameraListRequest

class ActivityRequestActionsImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
) : BaseController(application, requestProcessor, listener), ActivityRequestActions {
    override fun requestSync() {
        sendRequest(GetCameraListRequest(DeviceStatus.current()))
    }

    override fun requestRefresh() {
        sendRequest(GetDoorbellCameraListRequest(DeviceStatus.current()))
    }

    /**
     * Matches on exact canonical class names, so only the two request types sent here return true;
     * any other name, including a subclass's, returns false.
     */
    override fun canHandle(requestClass: String): Boolean {
        if (requestClass == GetCameraListRequest::class.java.canonicalName) {
            return true
        }
        if (requestClass == GetDoorbellCameraListRequest::class.java.canonicalName) {
            return true
        }
        return false
    }
}
