/*
 * Declares what a view must do while a device joins a Wi-Fi network: navigate by device id or
 * screen name, show network details or connecting progress, and render a WifiConnectionState.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.view

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem

import wifi.setup.WifiConnectionState

interface DeviceNetworkConnectView : BaseInstallationViewV2 {
    fun navigateToDevice(deviceId: Int)
    fun navigateToScreen(destinationScreen: String, extraInformation: Bundle?)
    /**
     * The item is nullable, so implementations must handle having no network to show.
     */
    fun showNetworkDetails(wifiNetworkItem: WifiNetworkListItem?)
    fun showConnecting()

    fun renderUiState(uiState: WifiConnectionState)
    fun hideLoading()
}
