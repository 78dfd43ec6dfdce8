/*
 * Defines the actions the credential error screen can send.
 */
package ai.nami.sdk.pairing.viewmodels.pingpong

import ai.nami.sdk.pairing.viewmodels.base.NamiPairingViewIntent

/**
 * Sealed, so a when over these intents needs only two branches.
 */
sealed interface CheckThreadCredentialErrorViewIntent : NamiPairingViewIntent {
    object ReTryCheckingThreadCredential : CheckThreadCredentialErrorViewIntent
    object CancelPairing : CheckThreadCredentialErrorViewIntent
}
