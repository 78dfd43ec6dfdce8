/*
 * Binds the base view model to the ping-pong intents and state.
 */
package ai.nami.sdk.pairing.viewmodels.pingpong

import ai.nami.sdk.pairing.viewmodels.base.NamiBaseViewModel

abstract class PairingPingPongViewModel: NamiBaseViewModel<PairingPingPongViewIntent, PairingPingPongUIState>()
