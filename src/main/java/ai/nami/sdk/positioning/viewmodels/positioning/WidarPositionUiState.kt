/*
 * Every field has a default, so WidarPositionUiState() is an idle screen: unspecified signal
 * quality, not loading, completed or canceled, and no error message or code.
 */
package ai.nami.sdk.positioning.viewmodels.positioning

import ai.nami.sdk.pairing.viewmodels.base.NamiPairingUIState
import ai.nami.sdk.positioning.model.NamiSignalQuality
import ai.nami.sdk.positioning.model.PositioningErrorCode

data class WidarPositionUiState(
    val positionQuality: NamiSignalQuality = NamiSignalQuality.UNSPECIFIED,
    val isCompletedPosition: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isCanceled: Boolean = false,
    val errorCode: PositioningErrorCode? = null,
) : NamiPairingUIState
