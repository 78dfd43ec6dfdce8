/*
 * Wraps a caller-supplied composable layout that takes a PositioningErrorCode and two unnamed
 * no-argument callbacks.
 */
package ai.nami.sdk.positioning.customize.error

import ai.nami.sdk.positioning.model.PositioningErrorCode
import androidx.compose.runtime.Composable

data class WidarPositionErrorScreenLayoutData(
    val customLayout: @Composable (
        PositioningErrorCode,
        () -> Unit,
        () -> Unit,
    ) -> Unit,
)
