/*
 * Supplies the device-name validation regular-expression info for one model name. It prefers a
 * response the application already holds and otherwise asks a DeviceNameValidationService created
 * by the InstallationStoreModule. Watching maps onto the base presenter's start and stop
 * lifecycle.
 */
package dralero.presenter

import ambient.base.DelegatingPresenter
import app.camera.actions.DeviceNameValidationService
import app.core2.AlarmAppContract
import app.video.install.InstallationStoreModule
import camerasetup.DeviceNameValidationSource
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.DeviceNameValidationRegExInfo
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceNameValidationRegExInfoResponse

class DeviceNameValidationPresenterImpl(private val alarmApplication: AlarmAppContract,
                                        private val modelName: String,
                                        private val dependencyProvider: InstallationStoreModule = InstallationStoreModule())
    : DelegatingPresenter<DeviceNameValidationService>(), DeviceNameValidationSource{


    /**
     * startWatching and stopWatching call the base presenter's onStart and onStop.
     */
    override fun startWatching() {
        onStart()
    }

    override fun stopWatching() {
        onStop()
    }

    // Falls back to a request when there is no cached response or it carries no info
    override suspend fun fetchDeviceNameValidationRegExInfo(): DeviceNameValidationRegExInfo {
        // The held response is looked up by type only, so it is used whatever model name this
        // presenter was built with; the model name is sent only with the request.
        return alarmApplication.getResponse(GetDeviceNameValidationRegExInfoResponse::class.java)?.regExInfo
                ?: delegate.getDeviceNameRegExInfo(modelName).regExInfo
    }

    /**
     * The store receives the application and this presenter, which is the
     * DeviceNameValidationSource.
     */
    override fun createDelegate(): DeviceNameValidationService{
        return dependencyProvider.provideInstallationStore(alarmApplication, this)
    }
}
