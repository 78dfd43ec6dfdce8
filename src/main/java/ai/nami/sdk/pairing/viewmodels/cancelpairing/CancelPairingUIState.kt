/*
 * Holds the cancel-pairing screen state: whether a reset is running and whether it finished.
 */
package ai.nami.sdk.pairing.viewmodels.cancelpairing

import ai.nami.sdk.pairing.viewmodels.base.NamiPairingUIState

data class CancelPairingUIState(
    val isCanceling: Boolean = false,
    val isCanceled: Boolean = false,
) : NamiPairingUIState
