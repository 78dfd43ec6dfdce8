package ai.nami.sdk.pairing.ui.customize.scandevice

import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import androidx.compose.runtime.Composable

/**
 * Data class holding the layout configuration for the
 * [ScanDeviceErrorScreen].
 *
 * This allows you to customize the layout of the screen by providing a custom composable
 * function to the [customLayout] property.
 *
 * @property customLayout A composable function that allows you to define a custom layout for the
 *   Scan Device Error screen. The lambda receives the following parameters:
 *   - `PairingError`: The error that occurred during the Scan Device Flow.
 *   - `navigateToEnableBluetoothScreen`: A lambda to trigger navigation to the bluetooth enabling screen.
 *   - `navigateToConnectDeviceFlowWithCategory`: A lambda that receives a [PairingErrorCode].
 *   - `navigateToAppSettings`: A lambda to trigger navigation to the app settings.
 *   - `close`: A lambda to close the Scan Device Error screen.
 */
data class ScanDeviceErrorScreenLayoutData(
  val customLayout: @Composable (
    PairingError,
    navigateToEnableBluetoothScreen: () -> Unit,
    navigateToConnectDeviceFlowWithCategory: (PairingErrorCode) -> Unit,
    navigateToAppSettings: () -> Unit,
    close: () -> Unit,
  ) -> Unit,
)
