/*
 * Starts login by sending a camera list request for the current device status, through the base
 * controller's sendRequest. It claims a request class only when the name matches that request
 * type.
 */
package login.request

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.video.settings.VideoSettingsCameraListRequest

class LoginRequestController(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, listener), LoginRequestListener {

    /**
     * Login is started by sending a camera list request for DeviceStatus.current().
     */
    override fun onLoginRequested() {
        val request = VideoSettingsCameraListRequest(DeviceStatus.current())
        sendRequest(request)
    }

    /**
     * Matches on the canonical class name string, so only VideoSettingsCameraListRequest is
     * accepted.
     */
    override fun canHandle(requestClass: String): Boolean =
        VideoSettingsCameraListRequest::class.java.canonicalName == requestClass
}
