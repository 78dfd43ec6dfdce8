/*
 * Wraps the host composable for the info screen, with back and recommendation callbacks.
 */
package ai.nami.sdk.routing.positioning.ui.screens.info

import androidx.compose.runtime.Composable

data class WidarInfoRoute(
    val route: @Composable (
        onBack: () -> Unit,
        onNavigateToRecommendation: () -> Unit
    ) -> Unit
)
