package pairing2

import ai.nami.sdk.pairing.model.PairingDeviceInfo
import app.navigation5.PairingListenerRegistry
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.NotifyDeviceFinishedCoroutine(
    session: ThreadNetworkPairing,
    deviceInfo: PairingDeviceInfo,
) {
    // Each listener runs in its own job so that a failing listener does not affect the others
    PairingListenerRegistry.finishPairingADeviceListeners
        .forEach {
            // This returns before any listener finishes; each onFinish runs later on the session
            // dispatcher in its own job.
            launch(session.dispatcher + CoroutineExceptionHandler { _, _ -> }) {
                it.onFinish(deviceInfo)
            }
        }
}
