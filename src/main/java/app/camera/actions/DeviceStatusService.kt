/*
 * Suspending contract that looks up a device's status by customer and device id, with the reply
 * wrapped in CoroutineResponse.
 */
package app.camera.actions

import app.controller.ViewCallbacks
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.webservice.GetDeviceStatusResponse

interface DeviceStatusService : ViewCallbacks {

    suspend fun getDeviceStatus(
        customerId: Int,
        deviceId: Int,
    ): CoroutineResponse<GetDeviceStatusResponse>
}
