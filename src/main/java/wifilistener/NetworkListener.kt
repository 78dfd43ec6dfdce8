package wifilistener

/**
 * What the Wi-Fi card's presenter hears from its card and view: the network list was asked for,
 * or a device profile was paused or resumed.
 */
interface NetworkListener {
    fun onWifiNetworksRequested()

    fun onProfileToggled(profileId: String, isPaused: Boolean)
}
