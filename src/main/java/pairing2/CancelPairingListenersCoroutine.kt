/*
 * Launches one coroutine per listener in the registry's cancel list, each running under the
 * pairing's context plus a cancel-specific exception handler.
 */
package pairing2

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation5.PairingListenerRegistry

class CancelPairingListenersCoroutine(
    private val pairing: ThreadNetworkPairing
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        val listeners = PairingListenerRegistry.cancelPairingListeners
        // The loop only schedules the coroutines; invoke returns without waiting for any listener
        // to finish.
        for (index in 0 until listeners.size) {
            val listener = listeners[index]
            scope.launch(
                pairing.pairingContext + CancelPairingExceptionHandler(CoroutineExceptionHandler.Key),
                block = CancelPairingCoroutine(listener)
            )
        }
    }
}
