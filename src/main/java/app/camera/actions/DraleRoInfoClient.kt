/*
 * Suspending client for two lookups: installation info for a device given its name and model, and
 * DraleRo info built from a DeviceInformation.
 */
package app.camera.actions

import app.jallenix.wizard.DeviceInformation
import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoInfoResponse
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceInstallationInfoResponse

interface DraleRoInfoClient : ViewCallbacks {
    suspend fun sendGetDeviceInstallationInfoRequest(deviceName: String, deviceModel: String): GetDeviceInstallationInfoResponse

    suspend fun sendGetDraleRoInfoRequest(deviceInformation: DeviceInformation): GetDraleRoInfoResponse
}
