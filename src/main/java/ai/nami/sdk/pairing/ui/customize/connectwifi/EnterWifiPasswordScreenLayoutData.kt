package ai.nami.sdk.pairing.ui.customize.connectwifi

import androidx.compose.runtime.Composable
import ai.nami.sdk.model.DeviceCategory

/**
 * Data class containing customization parameters for the Enter WiFi Password screen.
 * Provides a customizable composable function for password input.
 */
data class EnterWifiPasswordScreenLayoutData(
    /**
     * Custom layout composable for WiFi password input.
     *
     * @param networkSsid Name of the WiFi network requiring password
     * @param deviceCategory Device type
     * @param onBackPressed Callback for back press
     * @param onWifiPasswordEntered Callback to submit the entered password
     */
    val customLayout: @Composable (
        networkSsid: String,
        deviceCategory: DeviceCategory,
        onBackPressed: () -> Unit,
        onWifiPasswordEntered: (String) -> Unit
    ) -> Unit
)
