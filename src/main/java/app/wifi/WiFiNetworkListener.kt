package app.wifi

import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.WiFiNetworkProperties

/**
 * Listeners for networks removed or added.
 */
interface WiFiNetworkListener {
    /**
     * A network has been added.
     */
    fun onWifiNetworkAdded(wiFiNetworkProperties: WiFiNetworkProperties)

    /**
     * A network has been removed.
     */
    fun onWifiNetworkRemoved(wiFiNetworkProperties: WiFiNetworkProperties)

    /**
     * The title was selected.
     */
    fun onTitleSelected(title: String)
}
