/*
 * Lists the three actions the ping-pong pairing screen can send; being sealed, when-checks over
 * them can be exhaustive.
 */
package ai.nami.sdk.pairing.viewmodels.pingpong

import ai.nami.sdk.pairing.viewmodels.base.NamiPairingViewIntent

sealed interface PairingPingPongViewIntent : NamiPairingViewIntent {
    object ConnectWifi : PairingPingPongViewIntent
    object CancelPairing: PairingPingPongViewIntent
    object JoinThreadNetwork: PairingPingPongViewIntent
}
