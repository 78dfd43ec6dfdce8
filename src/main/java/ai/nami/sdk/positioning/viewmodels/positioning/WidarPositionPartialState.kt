package ai.nami.sdk.positioning.viewmodels.positioning

import ai.nami.sdk.positioning.model.NamiSignalQuality

/**
 * One step of the positioning screen's state, as the view model's flows emit it; [reduce] folds it
 * into the state the screen shows.
 */
internal sealed interface WidarPositionPartialState {
    fun reduce(state: WidarPositionUiState): WidarPositionUiState

    data object LoadingState : WidarPositionPartialState {
        override fun reduce(state: WidarPositionUiState) = state.copy(isLoading = true, errorMessage = null)
    }

    data class QualityPositionState(val quality: NamiSignalQuality) : WidarPositionPartialState {
        override fun reduce(state: WidarPositionUiState) = state.copy(isLoading = false, positionQuality = quality)
    }

    data object Cancel : WidarPositionPartialState {
        override fun reduce(state: WidarPositionUiState) = state.copy(isLoading = false, isCanceled = true)
    }

    /** [keepTracking] tells that tracking goes on after the positioning screen closes. */
    data class CompleteState(val keepTracking: Boolean) : WidarPositionPartialState {
        override fun reduce(state: WidarPositionUiState) = state.copy(isLoading = false, isCompletedPosition = true)
    }

    data class ErrorState(val message: String?) : WidarPositionPartialState {
        override fun reduce(state: WidarPositionUiState) = state.copy(isLoading = false, errorMessage = message)
    }
}
