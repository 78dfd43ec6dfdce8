/*
 * Ends pairing and tells finish listeners which devices were paired. It then resets the SDK
 * session, listeners, pairing state, BLE channel, connections and step, and returns the list.
 */
package pairing2

import ai.nami.sdk.common.NamiSdkSession
import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingDeviceInfo
import app.navigation5.PairingListenerRegistry
import ble.pairing.BleClientImpl
import kotlinx.coroutines.coroutineScope

internal suspend fun StopPairingCoroutine(
    session: ThreadNetworkPairing,
) :List<PairingDeviceInfo> {
    // The list is read before the reset at the later step, so the returned list survives it.
    val paired = NamiSdkSession.listPairedDeviceInfo()

    if (PairingListenerRegistry.finishPairingListeners.isNotEmpty()) {
        // coroutineScope waits for every launched listener job before the reset runs.
        coroutineScope {
            NotifyPairingFinishedCoroutine(session,paired)
        }
    }
    NamiSdkSession.reset()

    /**  Clear PairingListenerRegistry, Pairing Model, Close BLE Connection **/
    PairingListenerRegistry.clearListeners()
    session.pairingState = PairingModelData()
    (session.bluetoothService.channel as BleClientImpl?)?.close()
    session.threadDeviceService.connectionManager.destroyAllConnections()
    session.currentStep = NamiPairingStep.DEFAULT

    return paired
}
