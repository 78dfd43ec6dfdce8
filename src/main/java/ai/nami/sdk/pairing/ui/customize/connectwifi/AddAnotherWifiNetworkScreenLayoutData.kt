package ai.nami.sdk.pairing.ui.customize.connectwifi

import androidx.compose.runtime.Composable
import ai.nami.sdk.pairing.viewmodels.connectwifi.addanotherwifi.AddAnotherWifiNetworkUIState

/**
 * Data class containing customization parameters for the Add Another WiFi Network screen.
 * Provides a customizable composable function for WiFi credential input.
 */
data class AddAnotherWifiNetworkScreenLayoutData(
    /**
     * Custom layout composable for WiFi credential input.
     *
     * @param state Current WiFi input state
     * @param onBackPressed Callback for back press
     * @param onWifiSettingsOpen Callback taking two strings of network info
     * @param onContinue Callback taking a string
     */
    val customLayout: @Composable (
        state: AddAnotherWifiNetworkUIState,
        onBackPressed: () -> Unit,
        onWifiSettingsOpen: (String, String) -> Unit,
        onContinue: (String) -> Unit
    ) -> Unit
)
