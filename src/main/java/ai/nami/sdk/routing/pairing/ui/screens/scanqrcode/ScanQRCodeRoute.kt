/*
 * Holds a composable slot that draws the QR code scanning screen from its view model, its input
 * and three callbacks.
 */
package ai.nami.sdk.routing.pairing.ui.screens.scanqrcode

import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.scanqrcode.ScanQRCodeViewModel
import androidx.compose.runtime.Composable

data class ScanQRCodeRoute(
    val route: @Composable (ScanQRCodeViewModel, ScanQRCodeInput, () -> Unit, (PairingErrorCode) -> Unit, (String) -> Unit) -> Unit
)
