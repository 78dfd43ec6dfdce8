package ai.nami.sdk.positioning.viewmodels.positioning

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import ai.nami.sdk.positioning.model.NamiSignalQuality
import positioning.FlowMarker
import positioning.PositioningRepository

/**
 * A ViewModel implementation for managing the positioning process.
 *
 * This class orchestrates the interaction between the UI layer and the underlying positioning
 * component. It processes user intents (actions) and updates the UI state accordingly.
 *
 * @property namiPositioning The component responsible for handling positioning logic.
 */
class WidarPositionViewModelImpl(
    private val namiPositioning: FlowMarker
) : WidarPositionViewModel() {

    /**
     * Listens for signal quality updates, skipping missing values.
     *
     * @return A [Flow] that continuously emits [WidarPositionPartialState.QualityPositionState]
     *         as quality data changes.
     */
    private fun observePositionQuality(): Flow<WidarPositionPartialState> {
        // Null readings produce no partial state, so the UI keeps its last quality until a
        // non-null value arrives.
        return (namiPositioning as PositioningRepository).observeSignalQuality()
            .filterNotNull()
            .map { quality -> WidarPositionPartialState.QualityPositionState(quality as NamiSignalQuality) }
    }

    /**
     * Processes a cancel action to stop the positioning process.
     *
     * @return A [Flow] that emits a loading state, followed by an error or cancel state.
     */
    private fun cancelPositioning(): Flow<WidarPositionPartialState> {
        return flow<WidarPositionPartialState> {
            // If this throws, Cancel is never emitted; the catch below turns the failure into
            // ErrorState carrying the exception message, which may be null.
            (namiPositioning as PositioningRepository).releaseIfInitialized()
            // Reached only after the release call returns without throwing.
            emit(WidarPositionPartialState.Cancel)
        }
            .onStart { emit(WidarPositionPartialState.LoadingState) }
            .catch { emit(WidarPositionPartialState.ErrorState(it.message)) }
    }

    /**
     * Processes a completion intent to finalize and release the positioning process.
     *
     * @return A [Flow] that emits a loading state, followed by an error or completion state.
     */
    private fun completePosition(): Flow<WidarPositionPartialState> {
        return flow<WidarPositionPartialState> {
            // Any exception here skips CompleteState and becomes ErrorState, after LoadingState
            // has already been emitted.
            (namiPositioning as PositioningRepository).release()
            // Completion on this path always asks to keep tracking.
            emit(WidarPositionPartialState.CompleteState(keepTracking = true))
        }
            .onStart { emit(WidarPositionPartialState.LoadingState) }
            .catch { emit(WidarPositionPartialState.ErrorState(it.message)) }
    }

    /**
     * Maps each intent to the partial states it yields; only the latest intent's flow is ever
     * collected.
     */
    private fun toPartialUiStateChange(intents: Flow<WidarPositionIntentView>): Flow<WidarPositionPartialState> {
        // Each new intent cancels the flow still running for the previous one, so Cancel or
        // Complete stops the quality observation started by Init, and a repeated Init restarts it.
        return intents.transformLatest { view ->
            emitAll(
                flow = when (view) {
                    is WidarPositionIntentView.Init -> observePositionQuality()
                        .onStart { emit(WidarPositionPartialState.LoadingState) }
                        .catch { emit(WidarPositionPartialState.ErrorState(it.message)) }

                    is WidarPositionIntentView.CancelPositioning -> cancelPositioning()
                    is WidarPositionIntentView.CompletePositioning -> completePosition()
                }
            )
        }
    }

    /**
     * The central state management for the UI state, processing partial states and producing a final [WidarPositionUiState].
     *
     * The state is reactive, responding to changes from [viewIntentFlow].
     * - It starts with an initial [WidarPositionUiState] in a loading state.
     * - The [toPartialUiStateChange] transformation listens to [viewIntentFlow] and emits appropriate [WidarPositionPartialState];
     * - The partial state's reduce function then uses these partial states to derive the new [WidarPositionUiState].
     * - [stateIn] receives the latest [WidarPositionUiState] emitted and exposes it as a [StateFlow];
     * - The [SharingStarted.Eagerly] setting ensures this flow is active as soon as the ViewModel is created.
     */
    override val uiState: StateFlow<WidarPositionUiState> =
        WidarPositionUiState(isLoading = true)
            .let { initialState ->
                toPartialUiStateChange(viewIntentFlow)
                    .scan(initial = initialState, operation = { state, change ->
                        change.reduce(state = state)
                    })
                    .stateIn(
                        scope = viewModelScope,
                        started = SharingStarted.Eagerly,
                        initialValue = initialState
                    )
            }
}
