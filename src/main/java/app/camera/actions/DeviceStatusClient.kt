/*
 * Controller that fetches one device's status as a suspending call. It claims only
 * DeviceStatusRequest.
 */
package app.camera.actions

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract as ApplicationContract
import app.torvavio.RequestClient
import app.video.devicestatus.DeviceStatusRequest
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.webservice.GetDeviceStatusResponse

internal class DeviceStatusClient(
    application: ApplicationContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
) : BaseController(application, requestProcessor, listener), DeviceStatusService {

    override fun canHandle(requestClass: String): Boolean {
        return DeviceStatusRequest::class.java.canonicalName == requestClass
    }

    override suspend fun getDeviceStatus(
        customerId: Int,
        deviceId: Int,
    ): CoroutineResponse<GetDeviceStatusResponse> {
        // The caller passes customerId here rather than it being read from DeviceStatus.
        // sendMwsRequestWithResult returns the reply wrapped in CoroutineResponse instead of bare.
        return serviceCaller.sendMwsRequestWithResult(DeviceStatusRequest(customerId, deviceId))
    }
}
