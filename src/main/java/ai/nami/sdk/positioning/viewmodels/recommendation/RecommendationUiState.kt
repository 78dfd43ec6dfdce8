/*
 * UI state of the recommendation screen, where a nullable isStartSuccess can mean no outcome yet
 * as well as true or false.
 */
package ai.nami.sdk.positioning.viewmodels.recommendation

import ai.nami.sdk.pairing.viewmodels.base.NamiPairingUIState
import ai.nami.sdk.positioning.model.PositioningErrorCode

data class RecommendationUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val isStartSuccess: Boolean? = null,
    val positioningErrorCode: PositioningErrorCode = PositioningErrorCode.Unknown,
) : NamiPairingUIState {
    /**
     * An empty error string counts as no error, just like null.
     */
    fun hasError(): Boolean = !error.isNullOrEmpty()
}
