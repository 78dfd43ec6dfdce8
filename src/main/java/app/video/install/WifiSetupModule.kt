/*
 * Creates the Elvo Rix client for Wi-Fi setup and reports the device kind of the camera selected
 * in the customer's installation session.
 */
package app.video.install

import app.jallenix.wizard.DeviceKind
import app.camera.ui.DraleRoNavigator
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.modules.factories.ServiceFactory
import app.elvorix.ElvoRixClient

class WifiSetupModule : ServiceFactory() {

    /**
     * The return type is inferred as the concrete ElvoRixClient, not an interface.
     */
    fun provideWifiSetupClient(alarmApplication: AlarmAppContract,
                               clientListener: ViewCallbacks.ViewDispatcher,
                               relevantRequests: List<String>)
            = ElvoRixClient(alarmApplication, createService(),clientListener,relevantRequests)



    /**
     * Reads the session again on each call, keyed by the application's customerId.
     */
    fun provideDeviceType(alarmApplication: AlarmAppContract): DeviceKind {
       return DraleRoNavigator.getSession(
                alarmApplication.customerId).getSelectedCamera().getInstallableModel().group
    }
}
