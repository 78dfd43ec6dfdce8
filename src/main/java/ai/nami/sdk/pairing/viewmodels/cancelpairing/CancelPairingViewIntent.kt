/*
 * Declares the one user action on this screen, a request to cancel pairing.
 */
package ai.nami.sdk.pairing.viewmodels.cancelpairing

import ai.nami.sdk.pairing.viewmodels.base.NamiPairingViewIntent

sealed interface CancelPairingViewIntent : NamiPairingViewIntent {
    object CancelPairing : CancelPairingViewIntent
}
