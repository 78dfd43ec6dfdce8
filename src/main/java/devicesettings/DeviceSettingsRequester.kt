/*
 * Implements DeviceSettingsApi by wrapping each call in a request object and passing it to
 * BaseController.sendRequest, which takes the application, the request client and the view
 * dispatcher. canHandle compares a request class name with the canonical name of
 * GetPhoneDeviceNameRequest.
 */
package devicesettings

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import nordevio.request.GetPhoneDeviceNameRequest
import nordevio.request.UpdatePhoneDeviceNameRequest
import app.torvavio.RequestClient

class DeviceSettingsRequester(application: AlarmAppContract, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher) : BaseController(
    application, requestProcessor, listener), DeviceSettingsApi {
    override fun updateDeviceName(customerId: Int, newDeviceName: String, updateGeoName: Boolean) {
        // The updateGeoName flag is passed to the request unchanged.
        sendRequest(UpdatePhoneDeviceNameRequest(customerId, newDeviceName, updateGeoName))

    }
    override fun canHandle(requestClass: String): Boolean {
        // Uses an exact string match on the canonical name, so any other request class, including
        // UpdatePhoneDeviceNameRequest, returns false.
        return requestClass == GetPhoneDeviceNameRequest::class.java.canonicalName
    }

    override fun updateDeviceDescription(customerId: Int, deviceDescription: String) {
        sendRequest(GetPhoneDeviceNameRequest(customerId, deviceDescription))
    }
}
