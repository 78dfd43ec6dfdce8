package ai.nami.sdk.pairing.ui.customize.scandevice

import ai.nami.sdk.model.DeviceCategory
import androidx.compose.runtime.Composable

/**
 * Data class holding the layout configuration for the ScanDevice scanner.
 *
 * This class allows you to customize the layout of the ScanDevice UI by providing a
 * custom composable function to [customLayout]. The lambda function have the following parameters:
 * -   `discoveredDevices`: The number of devices that have been found.
 * -   `fetchDataFromBackend`: A text value.
 * -   `onDeviceSelected`: Lambda to be invoked by the layout.
 * -   `deviceCategory`: Device Category.
 * -   `errorMessage`: The Error message if any.
 *
 * @property customLayout A composable function that lets you define your custom layout for the ScanDevice
 * screen.
 */

data class ScanDeviceScreenLayoutData(
  val customLayout: @Composable (
    discoveredDevices: Int,
    fetchDataFromBackend: String,
    onDeviceSelected: () -> Unit,
    deviceCategory: DeviceCategory,
    errorMessage: String,
  ) -> Unit,
)
