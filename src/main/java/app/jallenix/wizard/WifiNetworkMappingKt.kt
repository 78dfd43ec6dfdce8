/*
 * Converts stored Wi-Fi credentials into Wi-Fi network list items, producing one item per
 * credential in the same order. The encryption and algorithm properties are found by matching the
 * credential's type values against the two supplied lists. The security mode is built from the
 * credential's frequency band value, and every resulting item is flagged as stored Wi-Fi.
 */
package app.jallenix.wizard

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.StoredWifiCredentials
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties
import video.torridex.wifi.WifiSecurityMode

fun List<StoredWifiCredentials>.toWifiNetworkListItems(
    encryptionProperties: List<WirelessEncryptionProperties>,
    algorithmProperties: List<WirelessEncryptionAlgorithmProperties>
): List<WifiNetworkListItem> {
    // For each credential, the first matching encryption entry and the first matching algorithm
    // entry are used, and a slot is null when nothing matches. An empty credential list yields an
    // empty result. The device count is the size of the credential's device list, so three devices
    // give 3.
    return this.map { credential ->
        WifiNetworkListItem(
            credential.ssid,
            credential.encryptedPassword,
            credential.signalStrength,
            encryptionProperties.firstOrNull() { it.encryption == credential.encryptionType },
            algorithmProperties.firstOrNull() { it.algorithm == credential.algorithmType },
            WifiSecurityMode.fromBackendValue(credential.frequencyBand),
            credential.devicesOnNetworkList.size,
            isStoredWifi = true
        )
    }
}
