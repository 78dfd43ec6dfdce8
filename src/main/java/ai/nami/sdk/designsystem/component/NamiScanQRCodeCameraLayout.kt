package ai.nami.sdk.designsystem.component

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Provides a callback for creating a custom QR code camera layout.
 * This allows for customization of how the QR code camera interacts with the UI.
 *
 * @property customLayout The composable function to be used for creating a custom layout.
 *                        It receives the [Modifier] to apply and a callback to report the read QR code data.
 */
@Keep
data class NamiScanQRCodeCameraLayout(
    val customLayout: @Composable (modifier: Modifier, onReadQRCodeData: (String) -> Unit) -> Unit,
)
