/*
 * Stores two parameterless composable lambdas, each rendering ScanQRCodeErrorBottomSheet with
 * dismiss and contact-support handlers that do nothing.
 */
package ai.nami.sdk.pairing.ui.screens.scanqrcode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
@Suppress("ktlint")
public object `ComposableSingletons$ScanQRCodeErrorBottomSheetKt` {
  /**
   * Passing null for stringResource means the sheet has to draw without that value being supplied.
   */
  internal val lambda40091212: @Composable () -> Unit = {
    ScanQRCodeErrorBottomSheet(
      onDismiss = {},
      onContactSupport = {},
      stringResource = null,
    )
  }

  internal val lambda702064048: @Composable () -> Unit = {
    ScanQRCodeErrorBottomSheet(
      onDismiss = {},
      onContactSupport = {},
      stringResource = null,
    )
  }
}
