/*
 * Adapts a device status service into a polling client: each fetch asks about one device of one
 * customer, and starting or stopping polling resumes or pauses the service.
 */
package app.camera.actions

import app.polling3.PollingClient
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.webservice.GetDeviceStatusResponse

/**
 * Polling client that fetches the status of a customer's device.
 */
class DeviceStatusRequest(
    private val client: DeviceStatusService,
    private val customerId: Int,
    private val deviceId: Int
) : PollingClient<GetDeviceStatusResponse> {

    /**
     * The customer and device ids are fixed at construction, so every poll queries the same
     * device.
     */
    override suspend fun fetchResponse(): CoroutineResponse<GetDeviceStatusResponse> {
        return client.getDeviceStatus(customerId, deviceId)
    }

    override fun onPollingStarted() {
        client.onResume()
    }

    override fun onPollingStopped() {
        client.onPause()
    }
}
