/*
 * Presenter for installation info that delegates to a DraleRo info client made by
 * InstallationInfoPresenterFactory. Before sending a request, it uses a response the application
 * already holds.
 */
package dralero.presenter

import ambient.base.DelegatingPresenter
import app.camera.actions.DraleRoInfoClient
import app.jallenix.wizard.DeviceInformation
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoInfoResponse
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceInstallationInfoResponse

class InstallationInfoPresenterImpl(
        private val alarmApplication: AlarmAppContract,
        private val dependencyProvider: InstallationInfoPresenterFactory = InstallationInfoPresenterFactory()
) : DelegatingPresenter<DraleRoInfoClient>(), InstallationInfoPresenter {

    /**
     * onResume and onPause call the base presenter's onStart and onStop.
     */
    override fun onResume() {
        onStart()
    }

    override fun onPause() {
        onStop()
    }

    // A cached response is used when present; otherwise the request is sent
    override suspend fun getDraleRoInfo(deviceInformation: DeviceInformation): GetDraleRoInfoResponse {
        return alarmApplication.getResponse(GetDraleRoInfoResponse::class.java)
                ?: delegate.sendGetDraleRoInfoRequest(deviceInformation)
    }

    /**
     * The held response is looked up by type only, so when one exists it is returned whatever
     * device name and model are passed.
     */
    override suspend fun getDeviceInstallationInfo(deviceName: String, deviceModel: String): GetDeviceInstallationInfoResponse {
        return alarmApplication.getResponse(GetDeviceInstallationInfoResponse::class.java)
                ?: delegate.sendGetDeviceInstallationInfoRequest(deviceName, deviceModel)
    }

    /**
     * This presenter is passed to the factory as the view dispatcher for the client.
     */
    override fun createDelegate(): DraleRoInfoClient {
        return dependencyProvider.createPresenter(alarmApplication, this)
    }
}
