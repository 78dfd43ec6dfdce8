/*
 * Keeps two parameterless composable lambdas that each show ScanDeviceBottomSheet with empty
 * dismiss and back handlers, so the sheet renders but user actions change nothing.
 */
package ai.nami.sdk.pairing.ui.screens.scanqrcode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
@Suppress("ktlint")
public object `ComposableSingletons$ScanDeviceBottomSheetKt` {
  internal val lambda484439622: @Composable () -> Unit = {
    ScanDeviceBottomSheet(
      onDismiss = {},
      onBack = {},
    )
  }

  internal val lambda1218541230: @Composable () -> Unit = {
    ScanDeviceBottomSheet(
      onDismiss = {},
      onBack = {},
    )
  }
}
