/*
 * Turns the inherited stream of recommendation intents into a UI state for starting positioning.
 * Each intent becomes a flow of partial states, which `scan` folds into a `RecommendationUiState`
 * through `reduce`. The result is shared as a `StateFlow` in `viewModelScope`, starting from a
 * default state. Starting positioning resolves device network info on the repository's dispatcher
 * and reports starting, success or failure.
 */
package ai.nami.sdk.positioning.viewmodels.recommendation

import ai.nami.sdk.common.NamiLog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import positioning.FlowMarker
import positioning.PositioningRepository
import positioning.ResolveDeviceNetworkInfo

class WidarRecommendationsViewModelImpl(
    private val namiPositioning: FlowMarker
) : WidarRecommendationsViewModel() {

    /**
     * Assigned once in `init`, and always holds the default `RecommendationUiState` before any
     * intent arrives.
     */
    override val uiState: StateFlow<RecommendationUiState>

    init {
        val state = RecommendationUiState()
        // With `SharingStarted.Eagerly`, collection begins when the view model is built, so
        // intents are folded even before the UI subscribes. Each folded state is logged at error
        // level.
        uiState = merge(
            viewIntentFlow
                .toPartialState()
        )
            .scan(state) { viewState, partialState ->
                partialState.reduce(viewState)
            }
            .onEach { NamiLog.e("WidarRecommendationsViewModel: state $it") }
            .stateIn(viewModelScope, SharingStarted.Eagerly, state)
    }


    private fun Flow<RecommendationIntentView>.toPartialState(): Flow<WidarRecommendationsPartialState> {
        // `transformLatest` cancels a positioning start that is still running when a newer intent
        // arrives, so only the latest request can emit its result.
        return transformLatest { viewIntentView ->
            when (viewIntentView) {
                is RecommendationIntentView.StartPositioningIntentView -> {
                    emitAll(
                        startPositioningFlow(
                            urn = viewIntentView.urn,
                            host = viewIntentView.host,
                            port = viewIntentView.port,
                            placeId = viewIntentView.placeId
                        )
                    )
                }
            }
        }
    }

    /**
     * Emits `StartingPositioning` first, then either `StartPositioningSuccess` once `resolve()`
     * returns or `StartPositioningFail` with the error's message, which may be null.
     */
    private fun startPositioningFlow(
        urn: String?,
        host: String?,
        port: Int?,
        placeId: Int
    ): Flow<WidarRecommendationsPartialState> {
        return flow<WidarRecommendationsPartialState> {
            // This cast runs inside the flow, so a `ClassCastException` is caught below and
            // surfaces as `StartPositioningFail`.
            val repository = namiPositioning as PositioningRepository
            withContext(repository.dispatcher) {
                // A null `urn` is passed as an empty device id, and `placeId` is passed as the
                // connection type.
                ResolveDeviceNetworkInfo(
                    rawDeviceId = urn.orEmpty(),
                    controller = repository,
                    localHost = host,
                    localPort = port,
                    connectionType = placeId
                ).resolve()
            }
            emit(WidarRecommendationsPartialState.StartPositioningSuccess)
        }.onStart {
            emit(WidarRecommendationsPartialState.StartingPositioning)
        }.catch { error ->
            emit(WidarRecommendationsPartialState.StartPositioningFail(error.message))
        }
    }
}
