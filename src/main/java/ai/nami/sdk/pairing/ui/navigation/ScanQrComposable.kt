/*
 * Renders the scan QR code screen, passing its values straight through and wrapping onRoute in a
 * ScanQrRouteNavigator for moving on to post-scan.
 */
package ai.nami.sdk.pairing.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import navhost.HostNavController

import scanqr.ScanQRCodeScreen

/**
 * Component responsible for rendering the scan QR code screen.
 */
internal class ScanQrComposable(
    private val skipAll: Boolean,
    private val onBack: () -> Unit,
    private val navController: HostNavController,
    private val productId: Int,
    private val placeId: Int,
    private val zoneId: Int,
    private val deviceId: String,
    private val onRoute: (currentRoute: String, selectedPlaceId: String, nextRoute: String, returnRoute: String) -> Unit,
) {
    @Composable
    fun Content() {
        // Keyed on onRoute, so the same navigator instance survives recomposition until a
        // different onRoute is supplied.
        val callback = remember(onRoute) { ScanQrRouteNavigator(onRoute) }
        ScanQRCodeScreen(
            skipAll,
            onBack,
            navController,
            productId,
            placeId,
            zoneId,
            deviceId,
            callback,
        )
    }
}
