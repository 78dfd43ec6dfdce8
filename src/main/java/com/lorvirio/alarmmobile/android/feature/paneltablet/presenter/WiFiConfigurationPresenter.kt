/*
 * Declares what a Wi-Fi setup view can ask of its presenter: checking Wi-Fi and fine location
 * state, scanning for and connecting to networks, showing a network's properties or list item, and
 * handling lifecycle, back presses and permission results. Scanning and connecting receive the
 * current fine location permission from the caller.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.presenter

import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.WiFiNetworkProperties
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.WiFiConfigurationView
import wifi.presentation.WiFiNetworkItemPresentable as WifiNetworkItemPresentable

interface WiFiConfigurationPresenter : BasePresenter<WiFiConfigurationView, LoginCommandHandler> {

    fun isWiFiEnabled() : Boolean
    fun connectToNetwork(ssid: String, hasFineLocationPermission: Boolean)
    /**
     * isSwipeToRefresh defaults to false, so plain scans need only the permission flag.
     */
    fun scanForNetworks(hasFineLocationPermission: Boolean, isSwipeToRefresh: Boolean = false)
    fun setWiFiConfigurationActivity(isWiFiConfigurationActivity: Boolean)
    fun showNetworkProperties(properties: WiFiNetworkProperties)
    fun showPresentable(presentable: WifiNetworkItemPresentable)
    fun isFineLocationGranted(): Boolean
    fun onViewStopped()
    fun onBackPressed()
    fun onViewStarted()
    fun onLocationPermissionResult(hasFineLocationPermission: Boolean)

}
