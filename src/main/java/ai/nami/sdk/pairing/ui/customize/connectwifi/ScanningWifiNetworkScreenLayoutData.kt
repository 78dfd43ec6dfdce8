package ai.nami.sdk.pairing.ui.customize.connectwifi

import androidx.compose.runtime.Composable
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingWifiInfo
import ai.nami.sdk.pairing.viewmodels.connectwifi.scanning.ScanWifiNetworkUIState

/**
 * Data class containing customization parameters for the Scanning WiFi Network screen.
 * Provides a customizable composable function for network discovery and selection.
 */
data class ScanningWifiNetworkScreenLayoutData(
    /**
     * Custom layout composable for network scanning and selection.
     *
     * @param state WiFi scanning state
     * @param deviceCategory Device type
     * @param onNetworkSelected Callback when user selects a network, passing PairingWifiInfo
     * @param onRescan Callback to restart network scanning
     * @param onWifiSettingsOpen Callback to open WiFi settings
     * @param onAddWifiManually Callback to proceed with manual WiFi setup
     * @param onBackPressed Callback for back press
     */
    val customLayout: @Composable (
        state: ScanWifiNetworkUIState,
        deviceCategory: DeviceCategory,
        onNetworkSelected: (PairingWifiInfo) -> Unit,
        onRescan: () -> Unit,
        onWifiSettingsOpen: () -> Unit,
        onAddWifiManually: () -> Unit,
        onBackPressed: () -> Unit
    ) -> Unit
)
