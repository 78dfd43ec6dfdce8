/*
 * Immutable state of the Wi-Fi scanning screen; every field has a default, so
 * ScanWifiNetworkUIState() is idle: not loading or scanning, no networks, no errors, no pending
 * effect.
 */
package ai.nami.sdk.pairing.viewmodels.connectwifi.scanning

import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingWifiInfo
import ai.nami.sdk.pairing.viewmodels.base.NamiPairingUIState

data class ScanWifiNetworkUIState(
    val isLoading: Boolean = false,
    val isShowAddAnotherNetworkButton: Boolean = false,
    val listWifiInfo: List<PairingWifiInfo> = emptyList<PairingWifiInfo>(),
    val errorMessage: String? = null,
    val wifiName: String = "",
    val pairingError: PairingError? = null,
    val isScanning: Boolean = false,
    val effect: ScanWifiNetworkEffect? = null
) : NamiPairingUIState
