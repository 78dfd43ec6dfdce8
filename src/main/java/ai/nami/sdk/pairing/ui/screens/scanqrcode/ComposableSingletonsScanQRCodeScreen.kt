/*
 * Holds one parameterless composable lambda that renders DefaultScanQRCodeScreen for a Wi-Fi
 * sensor from a default-constructed ScanQRCodeUIState.
 */
package ai.nami.sdk.pairing.ui.screens.scanqrcode

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.viewmodels.scanqrcode.ScanQRCodeUIState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
@Suppress("ktlint")
public object `ComposableSingletons$ScanQRCodeScreenKt` {
  /**
   * All five callbacks are empty, so finding a device, going back or choosing any Wi-Fi
   * configuration mode triggers nothing.
   */
  internal val lambda1900061249: @Composable () -> Unit = {
    DefaultScanQRCodeScreen(
      viewState = ScanQRCodeUIState(),
      deviceCategory = DeviceCategory.WIFI_SENSOR,
      onDeviceFound = {},
      onBack = {},
      onConfigureWifi = {},
      onConfigureWifiStationMode = {},
      onConfigureWifiHotspotMode = {},
    )
  }
}
