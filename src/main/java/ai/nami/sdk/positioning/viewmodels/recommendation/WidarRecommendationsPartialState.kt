package ai.nami.sdk.positioning.viewmodels.recommendation

/**
 * One step of the recommendations screen's state, as the view model's flow emits it; [reduce]
 * folds it into the state the screen shows.
 */
internal sealed interface WidarRecommendationsPartialState {
    fun reduce(state: RecommendationUiState): RecommendationUiState

    data object StartingPositioning : WidarRecommendationsPartialState {
        override fun reduce(state: RecommendationUiState) = state.copy(isLoading = true, error = null, isStartSuccess = null)
    }

    data object StartPositioningSuccess : WidarRecommendationsPartialState {
        override fun reduce(state: RecommendationUiState) = state.copy(isLoading = false, isStartSuccess = true)
    }

    data class StartPositioningFail(val message: String?) : WidarRecommendationsPartialState {
        override fun reduce(state: RecommendationUiState) =
            state.copy(isLoading = false, isStartSuccess = false, error = message)
    }
}
