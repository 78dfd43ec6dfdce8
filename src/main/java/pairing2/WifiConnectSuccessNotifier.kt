/*
 * Tells every listener in PairingListenerRegistry.bssidResults that Wi-Fi connected, passing the
 * Wi-Fi info, the Wi-Fi name and the session id. notify returns without waiting for the listeners.
 */
package pairing2

import ai.nami.sdk.pairing.model.PairingWifiInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation5.PairingListenerRegistry

class WifiConnectSuccessNotifier(
    private val pairingSession: ThreadNetworkPairing,
    private val wifiInfo: PairingWifiInfo,
    private val wifiName: String
) {

    fun notify(scope: CoroutineScope) {
        // Each listener gets its own coroutine so one failing listener does not stop the others
        PairingListenerRegistry.bssidResults.forEach { listener ->
            scope.launch(pairingSession.dispatcher + CoroutineExceptionHandler { _, _ -> }) {
                listener.onConnected(
                    wifiInfo,
                    wifiName,
                    pairingSession.sessionId
                )
            }
        }
    }
}
