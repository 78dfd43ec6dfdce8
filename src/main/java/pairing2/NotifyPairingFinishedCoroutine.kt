package pairing2

import ai.nami.sdk.pairing.model.PairingDeviceInfo
import app.navigation5.PairingListenerRegistry
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.NotifyPairingFinishedCoroutine(
    session: ThreadNetworkPairing,
    deviceInfo: List<PairingDeviceInfo>
) {
    // Each listener runs in its own job so that a failing listener does not affect the others
    PairingListenerRegistry.finishPairingListeners
        .forEach {
            // Listeners run on the session dispatcher; launch does not suspend, so the caller's
            // scope, not this function, waits for them.
            launch(session.dispatcher + CoroutineExceptionHandler { _, _ -> }) {
                it.onFinish(deviceInfo)
            }
        }
}
