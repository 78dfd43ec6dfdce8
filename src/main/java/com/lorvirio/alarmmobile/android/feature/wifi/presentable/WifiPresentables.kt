package com.lorvirio.alarmmobile.android.feature.wifi.presentable

/**
 * What the Wi-Fi card shows: its network groups (index 0 is the placeholder) and its device
 * profiles, always pushed to the view together.
 */
class WifiPresentables {
    val networks: MutableList<NetworkPresentable> = ArrayList()

    val profiles: MutableList<ProfilePresentable> = ArrayList()
}
