package ai.nami.sdk.pairing.ui.customize.scandevice

import ai.nami.sdk.model.DeviceCategory
import androidx.compose.runtime.Composable

/**
 * Data class holding the layout configuration for the [BluetoothDisabledScreen].
 *
 * This allows you to customize the layout of the screen by providing a custom composable
 * function to the [customLayout] property.
 *
 * @property customLayout A composable function that allows you to define a custom layout for the
 *   Bluetooth disabled screen. The lambda receives the following parameters:
 *   - `DeviceCategory`: The device category associated with the disabled Bluetooth.
 *   - `navigateToEnableBluetooth`: A lambda to trigger navigation to the Bluetooth enabling screen.
 *   - `close`: A lambda to close the Bluetooth disabled screen or bottom sheet.
 */
data class BluetoothDisabledScreenLayoutData(
  val customLayout: @Composable (
    DeviceCategory,
    navigateToEnableBluetooth: () -> Unit,
    close: () -> Unit,
  ) -> Unit,
)
