/*
 * Wraps a caller-supplied composable layout that takes a destination string and an
 * onRecommendations callback.
 */
package ai.nami.sdk.positioning.customize.success

import androidx.compose.runtime.Composable

data class WidarPositionSuccessScreenLayoutData(
    val customLayout: @Composable (
        destination: String,
        onRecommendations: () -> Unit,
    ) -> Unit,
)
