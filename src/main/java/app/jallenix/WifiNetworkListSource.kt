/*
 * Declares parsing a raw response string into a mutable list of Wi-Fi networks.
 */
package app.jallenix

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem

interface WifiNetworkListSource {
    fun parseWifiNetworks(response: String): MutableList<WifiNetworkListItem>
}
