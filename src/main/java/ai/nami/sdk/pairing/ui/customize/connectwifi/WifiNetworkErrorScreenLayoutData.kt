package ai.nami.sdk.pairing.ui.customize.connectwifi

import androidx.compose.runtime.Composable

/**
 * Data class containing customization parameters for the WiFi Network Error screen.
 * Provides a customizable composable function for WiFi error states.
 */
data class WifiNetworkErrorScreenLayoutData(
    /**
     * Custom layout composable for WiFi error handling.
     *
     * @param noInternetError Whether error is due to missing Internet connectivity
     * @param wifiSettingWarning Warning text
     * @param passwordError Password error text
     * @param isEnglishLanguage Language flag
     * @param onBackPressed Callback for back press
     * @param onWifiSettingsOpen Callback to open WiFi settings
     * @param onWifiPasswordUpdate Callback to retry with updated password
     */
    val customLayout: @Composable (
        noInternetError: Boolean,
        wifiSettingWarning: String,
        passwordError: String,
        isEnglishLanguage: Boolean,
        onBackPressed: () -> Unit,
        onWifiSettingsOpen: () -> Unit,
        onWifiPasswordUpdate: () -> Unit
    ) -> Unit
)
