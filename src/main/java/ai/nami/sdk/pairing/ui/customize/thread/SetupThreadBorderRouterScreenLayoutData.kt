/*
 * Wraps a composable lambda that draws a custom layout from progress text plus stop and exit
 * callbacks.
 */
package ai.nami.sdk.pairing.ui.customize.thread

import androidx.compose.runtime.Composable

data class SetupThreadBorderRouterScreenLayoutData(
    val customLayout: @Composable (
        progressText: String,
        onStop: () -> Unit,
        onExit: () -> Unit,
    ) -> Unit,
)
