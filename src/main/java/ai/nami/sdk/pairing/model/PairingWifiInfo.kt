/*
 * Describes a Wi-Fi network by its SSID, optional BSSID bytes, signal strength and whether it is
 * open.
 */
package ai.nami.sdk.pairing.model

data class PairingWifiInfo(
    val ssid: String,
    val bssid: ByteArray?,
    val rssi: Int = 0,
    val isOpen: Boolean = false
) {
    companion object {
        /**
         * Sets only the name and BSSID, so rssi stays 0 and isOpen stays false.
         */
        fun from(wifiName: String, bssid: ByteArray? = null) =
            PairingWifiInfo(ssid = wifiName, bssid = bssid)
    }
}
