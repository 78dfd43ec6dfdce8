/*
 * Holds one stored composable lambda that shows the default device name screen with fixed sample
 * input: "Plug" for both names, no loading, no progress and callbacks that do nothing.
 */
package ai.nami.sdk.pairing.ui.screens.devicename

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDeviceNameScreen {
  internal val lambda908232370: @Composable () -> Unit = {
      DefaultDeviceNameScreen(
        initialDeviceName = "Plug",
        friendlyName = "Plug",
        isLoading = false,
        progress = null,
        onNamePicked = {},
        onNameChanged = {},
        onSkipped = {},
      )
  }
}
