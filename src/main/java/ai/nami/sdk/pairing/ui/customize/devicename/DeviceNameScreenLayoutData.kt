/*
 * Wraps one required composable that draws the device-naming screen, given a default name and
 * callbacks for continuing and for name changes.
 */
package ai.nami.sdk.pairing.ui.customize.devicename

import androidx.compose.runtime.Composable

data class DeviceNameScreenLayoutData(
    val customLayout: @Composable (
        defaultDeviceName: String,
        onContinue: () -> Unit,
        onNameChange: (String) -> Unit
    ) -> Unit
)
