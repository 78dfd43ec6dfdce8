/*
 * Holds the no-argument suspend callback that onCancelPairing stores in cancelPairingListeners.
 */
package ai.nami.sdk.pairing.listeners

public data class OnCancelPairing(
    val onCancel: suspend () -> Unit
)
