package ai.nami.sdk.pairing.ui.customize.scanqrcode

import ai.nami.sdk.pairing.viewmodels.scanqrcode.ScanQRCodeUIState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Data class that lets you provide custom layout for the Scan QR Code Screen.
 *
 * @property customLayout A composable function that lets you define your custom layout for the
 * Scan QR Code Screen. The lambda function have the following parameters:
 * -   `modifier`: A [Modifier] that you should attach to the root of your layout.
 * -   `barcodeScannerUIState`: [ScanQRCodeUIState] representing the internal state of the
 * Barcode Scanner.
 * -   `addListener`: Lambda that should be attached to the preview view.
 * -   `scanBarcode`: Lambda to scan the barcode that is being detected.
 * -   `errorMessageOverlay`: Lambda for the error message overlay.
 */
data class ScanQRCodeScreenLayoutData(
  val customLayout: @Composable (
    modifier: Modifier,
    barcodeScannerUIState: ScanQRCodeUIState,
    addListener: () -> Unit,
    scanBarcode: (String) -> Unit,
    errorMessageOverlay: () -> Unit,
  ) -> Unit,
)
