/*
 * Wraps the composable a host app supplies to draw the position error screen, given the error code
 * and the retry and exit callbacks.
 */
package ai.nami.sdk.routing.positioning.ui.screens.error

import ai.nami.sdk.positioning.model.PositioningErrorCode
import androidx.compose.runtime.Composable

data class WidarPositionErrorRoute(
    val route: @Composable (
        errorCode: PositioningErrorCode,
        onTryAgain: () -> Unit,
        onExit: () -> Unit
    ) -> Unit
)
