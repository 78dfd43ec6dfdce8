package ai.nami.sdk.pairing.ui.customize.scandevice

import ai.nami.sdk.model.DeviceCategory
import androidx.compose.runtime.Composable

/**
 * Data class holding the layout configuration for the
 * [MissingScanDevicePermissionScreen].
 *
 * This allows you to customize the layout of the screen by providing a custom composable
 * function to the [customLayout] property.
 *
 * @property customLayout A composable function that allows you to define a custom layout for the
 *   screen shown when the Scan Device Permission is missing. The lambda receives the following
 *   parameters:
 *   - `DeviceCategory`: The device category associated with the missing permission.
 *   - `navigateToAppSettings`: A lambda to trigger navigation to the app settings.
 *   - `close`: A lambda to close the current screen or bottom sheet.
 */
data class MissingScanDevicePermissionScreenLayoutData(
  val customLayout: @Composable (
    DeviceCategory,
    navigateToAppSettings: () -> Unit,
    close: () -> Unit,
  ) -> Unit,
)
