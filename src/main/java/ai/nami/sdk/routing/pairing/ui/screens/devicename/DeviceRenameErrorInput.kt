/*
 * Bundles the rename-error screen's decoded route data and its navigation callbacks into one
 * value, which is handed to a custom route together with the view model.
 */
package ai.nami.sdk.routing.pairing.ui.screens.devicename

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.model.ErrorDeviceInZone
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.PairingPingPongType

/**
 * The data fields come from route arguments decoded in DeviceRenameErrorNavigation, and the
 * callbacks perform navigation.
 */
data class DeviceRenameErrorInput(
    val pairingErrorCode: PairingErrorCode,
    val errorMessage: String?,
    val zoneName: String,
    val listErrorDeviceInZone: List<ErrorDeviceInZone>,
    val deviceCategory: DeviceCategory?,
    val onExitPairing: (PairingErrorCode) -> Unit,
    val onBack: () -> Unit,
    val onNavigateConnectWifiScreen: (Boolean, String, PairingPingPongType) -> Unit,
    val onNavigatePingPongScreen: (String, PairingPingPongType) -> Unit,
)
