/*
 * Controller that reports whether a camera's solar panel is connected, as a suspending call for
 * the current customer. It claims only its own update request class.
 */
package app.camera.actions

import app.camera.request.UpdateCameraSolarPanelConnectionStatusRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract as ApplicationContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.UpdateCameraSolarPanelConnectionStatusResponse

internal class SolarPanelStatusClient(
    application: ApplicationContract,
    requestProcessor: RequestClient,
    clientListener: ViewCallbacks.ViewDispatcher,
) : BaseController(application, requestProcessor, clientListener), SolarPanelStatusService {

    override suspend fun updateSolarPanelStatus(
        deviceId: Int,
        isConnected: Boolean,
    ): UpdateCameraSolarPanelConnectionStatusResponse {
        // The customer id is read from DeviceStatus on every call, and the response is returned
        // bare from sendMwsRequest.
        val request = UpdateCameraSolarPanelConnectionStatusRequest(DeviceStatus.currentCustomerId(), deviceId, isConnected)
        return serviceCaller.sendMwsRequest(request)
    }

    override fun canHandle(requestClass: String): Boolean {
        // This matches on Class.name while the sibling clients use canonicalName. The two strings
        // differ only for nested classes, where name uses '$' and canonicalName uses '.'.
        return requestClass == UpdateCameraSolarPanelConnectionStatusRequest::class.java.name
    }
}
