/*
 * Actions the Wi-Fi scanning screen sends to its view model; the interface is sealed, so a when
 * over it can cover every case, and only SaveWifiNetWork carries data.
 */
package ai.nami.sdk.pairing.viewmodels.connectwifi.scanning

import ai.nami.sdk.pairing.model.PairingWifiInfo
import ai.nami.sdk.pairing.viewmodels.base.NamiPairingViewIntent

sealed interface ScanWifiNetworkViewIntent: NamiPairingViewIntent {
    data object ConsumeEffect : ScanWifiNetworkViewIntent
    object CancelPairing : ScanWifiNetworkViewIntent
    object Back : ScanWifiNetworkViewIntent
    object ScanWifiNetwork : ScanWifiNetworkViewIntent
    data class SaveWifiNetWork(val wifiInfo: PairingWifiInfo): ScanWifiNetworkViewIntent
}
