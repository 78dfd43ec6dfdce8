/*
 * Creates the device-name validation client from the application, an inherited createService
 * result and the caller's view dispatcher, and exposes it as DeviceNameValidationService.
 */
package app.video.install

import app.camera.actions.DeviceNameValidationClient
import app.camera.actions.DeviceNameValidationService
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.modules.factories.ServiceFactory

class InstallationStoreModule : ServiceFactory() {

    fun provideInstallationStore(alarmApplication: AlarmAppContract, clientListener: ViewCallbacks.ViewDispatcher): DeviceNameValidationService {
        return DeviceNameValidationClient(alarmApplication, createService(), clientListener)
    }

}
