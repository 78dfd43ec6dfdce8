/*
 * Hosts the pairing-place fetch screen. Back pops one entry off the NavController stack. Moving on
 * builds a QR-scan route from the four values the screen reports and passes it to navigate,
 * together with the fetch route and the fetch and scan destinations.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.fetchpairingplace.FetchPairingPlaceNavigation
import ai.nami.sdk.pairing.ui.screens.fetchpairingplace.FetchPairingPlaceScreen
import ai.nami.sdk.pairing.ui.screens.fetchpairingplace.FetchPairingPlaceState
import ai.nami.sdk.pairing.ui.screens.scanqrcode.ScanQRCodeNavigation
import androidx.compose.runtime.Composable
import androidx.navigation.NavController as e_2

internal class FetchPairingPlaceContent(
    private val roomId: String,
    private val sessionCode: String,
    private val state: FetchPairingPlaceState,
    private val navigate: (
        parentRoute: String,
        childRoute: String,
        parentDestination: String,
        childDestination: String
    ) -> Unit,
    private val navHost: e_2
) {
    @Composable
    fun Content() {
        // sessionCode is handed over as sessionId. Inside onNavigate, the lambda's own roomId
        // shadows the constructor's roomId, so the QR route uses the value the screen reports
        // rather than the one this class was given.
        FetchPairingPlaceScreen(
            roomId = roomId,
            sessionId = sessionCode,
            state = state,
            onBack = {
                navHost.popBackStack()
            },
            onNavigate = { zoneId, roomId, deviceId, zoneName ->
                val route = ScanQRCodeNavigation.buildRoute(zoneId, roomId, deviceId, zoneName)
                navigate(
                    FetchPairingPlaceNavigation.route,
                    route,
                    FetchPairingPlaceNavigation.destination,
                    ScanQRCodeNavigation.destination
                )
            },
        )
    }
}
