/*
 * Callbacks for the Wi-Fi card's share, profile pause-toggle and WPS actions.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.presenter

interface WifiCardClickListener {
    fun onShareWifiCLicked()
    fun onPauseProfileClicked(id: String, isPaused: Boolean)
    fun onTriggerWpsClicked()
}
