package ai.nami.sdk.pairing.ui.customize.scanqrcode

import ai.nami.sdk.model.DeviceCategory
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Data class that lets you provide custom layout for the Missing Camera Permission Screen.
 *
 * @property customLayout A composable function that lets you define your custom layout for the
 * screen shown when the Camera Permission is missing. The lambda function have the following
 * parameters:
 * -   `modifier`: A [Modifier] that you should attach to the root of your layout.
 * -   `deviceCategory`: Device Category.
 * -   `openCollectorDeviceFlow`: Lambda to transition to the Collector Device Flow.
 * -   `onClose`: Lambda to close the current screen.
 * -   `openSettings`: Lambda to trigger navigation to the app settings.
 */
data class MissingCameraPermissionScreenLayoutData(
  val customLayout: @Composable (
    modifier: Modifier,
    deviceCategory: DeviceCategory,
    openCollectorDeviceFlow: () -> Unit,
    onClose: () -> Unit,
    openSettings: () -> Unit,
  ) -> Unit,
)
