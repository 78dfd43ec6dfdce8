/*
 * Intents a position view model accepts: start, cancel and complete positioning, each a singleton
 * that carries no data.
 */
package ai.nami.sdk.positioning.viewmodels.positioning

import ai.nami.sdk.pairing.viewmodels.base.NamiPairingViewIntent

sealed interface WidarPositionIntentView : NamiPairingViewIntent {
    object Init : WidarPositionIntentView
    object CancelPositioning : WidarPositionIntentView
    object CompletePositioning : WidarPositionIntentView
}
