/*
 * Holds the composable that draws the success screen from a device name and a completion callback.
 */
package ai.nami.sdk.routing.positioning.ui.screens.success

import androidx.compose.runtime.Composable

public data class WidarPositionSuccessRoute(
    val route: @Composable (deviceName: String, done: () -> Unit) -> Unit
)
