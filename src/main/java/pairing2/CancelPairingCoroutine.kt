/*
 * Forwards a pairing cancellation by calling the listener's onCancel once.
 */
package pairing2

import ai.nami.sdk.pairing.listeners.OnCancelPairing

internal suspend fun CancelPairingCoroutine(
    listener: OnCancelPairing
) {
    listener.onCancel()
}
