/*
 * Polls installation progress for the devices in the shared installing list. Each poll turns every
 * device model into a progress input and marks the inputs seen for the first time so that their
 * install starts. It sends the inputs only when the list is not empty. Progress responses are
 * reduced to a poll status, and any other response leaves the dispatcher's current status as it
 * is.
 */
package app.camera.actions

import app.camera.request.DeviceInstallationProgressRequest
import app.camera.request.toDeviceProgressInput
import app.jallenix.wizard.InstallingCameraList
import app.security.WebRequest
import app.util2.PollingController.PollStatus
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceInstallationProgressResponse

class DeviceInstallationProgressDelegate(
    sharedInstallingCamerasHelper: InstallingCameraList
) : BaseCameraRequestHandler(sharedInstallingCamerasHelper) {

    /**
     * Lives as long as this delegate, so a device gets startInstall only on the first poll that
     * includes it.
     */
    private val deviceInputFilter = DeviceProgressFilter()

    /**
     * We send DeviceProgressInputs for device installations
     */
    override fun <T : WebRequest<*>?> canHandleRequest(request: T) : Boolean {
        return request is DeviceInstallationProgressRequest
    }

    override fun sendPollRequest() {
        val deviceModels = sharedInstallingCamerasHelper.deviceModels
        val deviceProgressInputs = deviceModels.map { deviceType ->
            deviceType.toDeviceProgressInput()
        }.map {
            deviceInputFilter.filterNewDevice(it)
        }
        // With no devices, no request is sent and the poll does nothing.
        if(deviceProgressInputs.isNotEmpty()) {
            Logger2.logDebugPii(
                "Sending GetDeviceInstallationProgressRequest for ${
                    deviceProgressInputs.map {
                        it.identifier
                    }
                }"
            )
            configureClient.sendDeviceInputs(deviceProgressInputs)
        }
    }

    override fun <T : ResponseBase> onPollUpdate(response: T): PollStatus {
        return when (response) {
            is GetDeviceInstallationProgressResponse -> toDeviceProgressState(response)
            else -> requestDispatcher.status // otherwise keep going as is
        }
    }
}
