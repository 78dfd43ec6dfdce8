/*
 * Controller that sends a camera-name validation request for the current customer. It claims three
 * request classes by exact canonical class name.
 */
package app.camera.actions

import app.camera.request.DeviceInstallationInfoRequest
import app.camera.request.DeviceModelRequest
import app.camera.request.ValidateCameraNameRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract as ApplicationContract
import app.torvavio.RequestClient

internal class DeviceNameRequestClient(
    application: ApplicationContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
) : BaseController(application, requestProcessor, listener), JalleNixRequester {

    /**
     * Each comparison is a plain string equality against canonicalName, so any other class string,
     * including a binary name, is not claimed.
     */
    override fun canHandle(requestClass: String): Boolean {
        return requestClass == DeviceModelRequest::class.java.canonicalName ||
            requestClass == DeviceInstallationInfoRequest::class.java.canonicalName ||
            requestClass == ValidateCameraNameRequest::class.java.canonicalName
    }

    override fun requestJalleNix(deviceModel: String, deviceName: String) {
        // The customer id is read from DeviceStatus each time a request is sent, not stored. The
        // method returns Unit, so callers get no result from this call.
        this.sendRequest(ValidateCameraNameRequest(DeviceStatus.currentCustomerId(), deviceModel, deviceName))
    }
}
