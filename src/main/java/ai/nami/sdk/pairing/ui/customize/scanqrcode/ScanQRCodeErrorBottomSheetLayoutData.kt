package ai.nami.sdk.pairing.ui.customize.scanqrcode

import androidx.compose.runtime.Composable

/**
 * Data class that lets you provide custom layout for the Scan QR Code Error Screen.
 *
 * @property customLayout A composable function that lets you define your custom layout for the
 * screen shown when an error occurs during the Scan QR Code Flow. The lambda function have the
 * following parameters:
 * -   `startPairingProcess`: Lambda to restart the Scan QR Code Flow.
 * -   `onClose`: Lambda to close the current screen.
 * -   `throwable`: Throwable if any error occurred during the Scan QR Code Flow.
 */
data class ScanQRCodeErrorBottomSheetLayoutData(
  val customLayout: @Composable (
    startPairingProcess: () -> Unit,
    onClose: () -> Unit,
    throwable: Throwable,
  ) -> Unit,
)
