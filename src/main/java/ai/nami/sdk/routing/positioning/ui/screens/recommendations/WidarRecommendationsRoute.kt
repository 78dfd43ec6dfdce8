/*
 * Holds the composable that draws the recommendations screen. The graph passes it the device
 * arguments, an exit callback, callbacks to move on to positioning or to the error screen, and the
 * view model.
 */
package ai.nami.sdk.routing.positioning.ui.screens.recommendations

import ai.nami.sdk.positioning.model.PositioningErrorCode
import ai.nami.sdk.positioning.viewmodels.recommendation.WidarRecommendationsViewModel
import ai.nami.sdk.routing.common.NamiPositioningArguments
import androidx.compose.runtime.Composable

data class WidarRecommendationsRoute(
    val route: @Composable (
    arguments: NamiPositioningArguments,
    onExitApp: () -> Unit,
    goToPositioning: () -> Unit,
    goToError: (error: PositioningErrorCode) -> Unit,
    viewModel: WidarRecommendationsViewModel
    ) -> Unit
)
