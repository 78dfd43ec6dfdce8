/*
 * Holds two stored composable lambdas, each showing the default renaming screen with 30 progress
 * seconds and "plug" as both names.
 */
package ai.nami.sdk.pairing.ui.screens.devicename

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRenamingDeviceScreen {
  internal val lambda905447654: @Composable () -> Unit = {
      DefaultRenamingDeviceScreen(
        progressSeconds = 30,
        deviceName = "plug",
        friendlyDeviceName = "plug",
      )
  }

  /**
   * Takes the same arguments as the lambda above, so both show the same content.
   */
  internal val lambda1186383250: @Composable () -> Unit = {
      DefaultRenamingDeviceScreen(
        progressSeconds = 30,
        deviceName = "plug",
        friendlyDeviceName = "plug",
      )
  }
}
