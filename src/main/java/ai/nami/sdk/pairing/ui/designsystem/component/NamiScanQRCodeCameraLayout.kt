/*
 * Holds a composable that places the camera view through the given Modifier and reports a found QR
 * code string via its callback.
 */
package ai.nami.sdk.pairing.ui.designsystem.component

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Keep
public data class NamiScanQRCodeCameraLayout internal constructor(
    val customLayout: @Composable (
        cameraView: Modifier,
        onQRCodeFound: (String) -> Unit,
    ) -> Unit
)
