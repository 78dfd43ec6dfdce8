package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.connectwifi.scanning.ScanningWifiNetworkNavigation
import androidx.navigation.NavController

// Pops back to the Wi-Fi scanning screen, keeping that screen on the back stack.
internal fun NavigateWithScanRouteAction(navController: NavController): () -> Unit = {
    navController.popBackStack(
        ScanningWifiNetworkNavigation.route,
        false
    )
}
