package com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment

import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.WiFiNetworkProperties

/**
 * The activity hosting the panel Wi-Fi configuration screens: told of the networks added and
 * removed and of the title each screen shows.
 */
interface WiFiConfigurationBaseView {
    fun onWifiNetworkAdded(wiFiNetworkProperties: WiFiNetworkProperties)

    fun onWifiNetworkRemoved(wiFiNetworkProperties: WiFiNetworkProperties)

    fun onTitleSelected(title: String)
}
