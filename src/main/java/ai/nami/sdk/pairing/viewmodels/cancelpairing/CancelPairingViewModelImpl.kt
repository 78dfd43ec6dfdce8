/*
 * Turns cancel-pairing intents into UI state. Each intent becomes a flow of partial states, and
 * those partial states are folded into the current state. The result is exposed as a StateFlow
 * that starts at the default state and runs for the view model's lifetime.
 */
package ai.nami.sdk.pairing.viewmodels.cancelpairing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import pairing2.Marker
import pairing2.ThreadNetworkPairing

class CancelPairingViewModelImpl(
    private val namiPairing: Marker,
    private val savedStateHandle: SavedStateHandle? = null,
) : CancelPairingViewModel() {
    override val uiState: StateFlow<CancelPairingUIState>

    init {
        val initialState = CancelPairingUIState()
        // Eager sharing in viewModelScope starts collecting intents at once, before any UI
        // subscribes; scan applies each partial state to the previous full state.
        uiState = merge(
            viewIntentFlow.toPartialState()
        )
            .scan(initialState) { previousState, partialState -> partialState.reduce(previousState) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialState)
    }

    /**
     * Emits CancelingPairing first, then CanceledPairing once resetSession returns; any exception,
     * including from the cast, is caught and still ends in CanceledPairing.
     */
    private fun cancelPairing(): Flow<CancelPairingPartialState> = flow<CancelPairingPartialState> {
        (namiPairing as ThreadNetworkPairing).resetSession()
        emit(CancelPairingPartialState.CanceledPairing)
    }.onStart { emit(CancelPairingPartialState.CancelingPairing) }
        .catch { emit(CancelPairingPartialState.CanceledPairing) }

    /**
     * flatMapLatest cancels a reset still in progress when a newer intent arrives.
     */
    private fun Flow<CancelPairingViewIntent>.toPartialState(): Flow<CancelPairingPartialState> =
        flatMapLatest { intent ->
            when (intent) {
                is CancelPairingViewIntent.CancelPairing -> cancelPairing()
            }
        }
}
