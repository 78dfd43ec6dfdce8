/*
 * Notifies every registered one-time finish-pairing listener about the paired device, launching
 * each notification as its own coroutine on the owner's dispatcher.
 */
package pairing2

import ai.nami.sdk.pairing.model.PairingDeviceInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation5.PairingListenerRegistry

class NotifyPairingFinishedLambda(
    private val owner: ThreadNetworkPairing,
    private val deviceInfo: PairingDeviceInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each registered listener is notified in its own coroutine
        for (element in PairingListenerRegistry.oneTimeFinishPairingADeviceListeners) {
            // Launch does not wait, so invoke returns once every notification has been started,
            // not when the listeners finish; each launch also gets its own exception handler.
            scope.launch(owner.dispatcher + QuietExceptionHandler4(CoroutineExceptionHandler.Key)) {
                FinishPairingDeviceCoroutine(element, deviceInfo).invoke()
            }
        }
    }
}
