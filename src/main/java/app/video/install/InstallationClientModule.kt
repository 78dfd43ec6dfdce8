/*
 * Creates the BLE device password client from the application, a service from the inherited
 * createService, and the caller's view dispatcher.
 */
package app.video.install

import app.camera.actions.BleDevicePasswordClient
import app.camera.actions.BleDevicePasswordClientImpl
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.modules.factories.ServiceFactory

class InstallationClientModule : ServiceFactory() {

    fun provideInstallationClient(alarmApplication: AlarmAppContract, clientListener: ViewCallbacks.ViewDispatcher): BleDevicePasswordClient = BleDevicePasswordClientImpl(
            alarmApplication,
            createService(),
            clientListener)


}
