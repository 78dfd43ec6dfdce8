package wifilistener

/**
 * What the Wi-Fi card tells its presenter: the networks list was asked for, or a device profile
 * was paused or resumed.
 */
interface NetworkListener {
    fun onWifiNetworksRequested()

    fun onProfileToggled(profileId: String, isPaused: Boolean)
}
