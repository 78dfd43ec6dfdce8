/*
 * Holds the scanned Wi-Fi entries and whether an add-another-network button should show.
 */
package ai.nami.sdk.pairing.model

data class ScanWifiNetworkResult(
    val isShowAddAnotherNetworkButton: Boolean,
    val listWifiInfo: List<PairingWifiInfo>
)
