/*
 * Binds the base view model to this screen's intent and state types.
 */
package ai.nami.sdk.pairing.viewmodels.cancelpairing

import ai.nami.sdk.pairing.viewmodels.base.NamiBaseViewModel

abstract class CancelPairingViewModel :
    NamiBaseViewModel<CancelPairingViewIntent, CancelPairingUIState>()
