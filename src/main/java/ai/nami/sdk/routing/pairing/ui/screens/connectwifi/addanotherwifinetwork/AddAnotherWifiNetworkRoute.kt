/*
 * Holds the composable a host app supplies for the add-another-Wi-Fi-network screen, where onNext
 * leads on to ping-pong pairing.
 */
package ai.nami.sdk.routing.pairing.ui.screens.connectwifi.addanotherwifinetwork

import androidx.compose.runtime.Composable
import ai.nami.sdk.pairing.viewmodels.connectwifi.addanotherwifi.AddAnotherWifiNetworkViewModel

data class AddAnotherWifiNetworkRoute(
    val route: @Composable (
        viewModel: AddAnotherWifiNetworkViewModel,
        onBack: () -> Unit,
        onNext: () -> Unit,
    ) -> Unit,
)
