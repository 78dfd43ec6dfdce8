/*
 * Assembles a status-polling delegate for one device. A DeviceStatusClient built on a new
 * SessionManager2 and no-op request callbacks backs a DeviceStatusRequest keyed by customer and
 * device id.
 */
package app.video.install

import app.ambient.data2.SessionManager2
import app.camera.actions.DeviceStatusClient
import app.camera.actions.DeviceStatusPollingDelegate
import app.camera.actions.DeviceStatusRequest
import app.core2.AlarmAppContract
import network.callbacks.NoOpRequestCallbacks
import app.polling3.PollingListener
import kotlinx.coroutines.CoroutineScope

class InstallationSessionFactory {

    fun createInstallationSession(application:AlarmAppContract, listener:PollingListener, coroutineScope: CoroutineScope, deviceId:Int): DeviceStatusPollingDelegate {
        // Each session gets its own client and SessionManager2; the customer id comes from the
        // application and the device id from the caller.
        val client=DeviceStatusClient(application, SessionManager2(), NoOpRequestCallbacks())
       return  DeviceStatusPollingDelegate(listener,
               coroutineScope,
               DeviceStatusRequest(client,application.customerId,deviceId))
    }
}
