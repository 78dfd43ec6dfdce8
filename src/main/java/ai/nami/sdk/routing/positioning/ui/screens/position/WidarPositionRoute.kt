/*
 * Holds the composable that draws the positioning screen, which the graph calls with exit, success
 * and error callbacks and the view model, in that order.
 */
package ai.nami.sdk.routing.positioning.ui.screens.position

import ai.nami.sdk.positioning.model.PositioningErrorCode
import ai.nami.sdk.positioning.viewmodels.positioning.WidarPositionViewModel
import androidx.compose.runtime.Composable

data class WidarPositionRoute(
  val route: @Composable (
    onExitApp: () -> Unit,
    goToSuccess: () -> Unit,
    goToError: (error: PositioningErrorCode) -> Unit,
    viewModel: WidarPositionViewModel
  ) -> Unit
)
