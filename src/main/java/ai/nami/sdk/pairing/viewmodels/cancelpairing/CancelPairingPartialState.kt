package ai.nami.sdk.pairing.viewmodels.cancelpairing

/**
 * One step of the cancel pairing screen's state, as the view model's flow emits it; [reduce] folds
 * it into the state the screen shows.
 */
internal sealed interface CancelPairingPartialState {
    fun reduce(state: CancelPairingUIState): CancelPairingUIState

    data object CancelingPairing : CancelPairingPartialState {
        override fun reduce(state: CancelPairingUIState) = state.copy(isCanceling = true)
    }

    data object CanceledPairing : CancelPairingPartialState {
        override fun reduce(state: CancelPairingUIState) = state.copy(isCanceling = false, isCanceled = true)
    }
}
