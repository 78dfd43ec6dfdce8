/*
 * Holds two composable lambdas. Each draws AddAnotherWifiNetworkScreen with a default-constructed
 * AddAnotherWifiNetworkUIState and callbacks that ignore their arguments.
 */
package ai.nami.sdk.pairing.ui.screens.connectwifi.addanotherwifinetwork

import ai.nami.sdk.pairing.viewmodels.connectwifi.addanotherwifi.AddAnotherWifiNetworkUIState
import androidx.compose.runtime.Composable

val lambda1053258929: @Composable () -> Unit = {
    AddAnotherWifiNetworkScreen(
        AddAnotherWifiNetworkUIState(),
        {},
        { _, _ -> },
        { _ -> },
    )
}

/**
 * The body matches the lambda above, so both draw the same screen state.
 */
val lambda_1729110679: @Composable () -> Unit = {
    AddAnotherWifiNetworkScreen(
        AddAnotherWifiNetworkUIState(),
        {},
        { _, _ -> },
        { _ -> },
    )
}
