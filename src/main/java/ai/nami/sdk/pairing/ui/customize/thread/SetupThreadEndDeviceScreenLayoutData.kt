/*
 * Wraps a composable lambda that draws a custom layout from progress text plus set-up and exit
 * callbacks.
 */
package ai.nami.sdk.pairing.ui.customize.thread

import androidx.compose.runtime.Composable

data class SetupThreadEndDeviceScreenLayoutData(
    val customLayout: @Composable (
        progressText: String,
        onSetUp: () -> Unit,
        onExit: () -> Unit,
    ) -> Unit,
)
