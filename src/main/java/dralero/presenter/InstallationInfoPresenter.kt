/*
 * Presenter contract for installation info, with lifecycle hooks and suspend lookups of DraleRo
 * info for a device and of installation info by device name and model.
 */
package dralero.presenter

import app.jallenix.wizard.DeviceInformation
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoInfoResponse
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceInstallationInfoResponse

interface InstallationInfoPresenter {

    fun onResume()
    fun onPause()

    suspend fun getDraleRoInfo(deviceInformation: DeviceInformation): GetDraleRoInfoResponse
    suspend fun getDeviceInstallationInfo(deviceName: String, deviceModel: String): GetDeviceInstallationInfoResponse
}
