/*
 * Declares the network picker screen for Wi-Fi setup, adding to the base installation view and
 * WifiSetupNavigator. It shows scanned, stored and incompatible networks as separate lists of
 * WifiNetworkListItem and can mark one as selected. It also covers the empty, refresh-prompt and
 * scanning states, and an action sheet that dismissActionSheet closes.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.view

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem

import bradeLio.WifiSetupNavigator

import video.torridex.wifi.SelectWifiNetworkActionSheetParams

interface SelectWifiNetworkView : BaseInstallationViewV2, WifiSetupNavigator {
    fun showRefreshPrompt()
    fun showEmptyState()
    fun showScannedNetworks(
        scannedWifiNetworks: List<WifiNetworkListItem>,
        headerTitle: Int
    )

    fun showStoredNetworks(storedWifiCredential: List<WifiNetworkListItem>)
    fun showIncompatibleNetworks(incompatibleWifiNetworks: List<WifiNetworkListItem>)
    fun showSelectedNetwork(wifiNetworkItem: WifiNetworkListItem)

    fun showActionSheet(actionSheetParams: SelectWifiNetworkActionSheetParams)
    fun dismissActionSheet()
    fun navigateToScreen(destinationScreen: String)

    fun showScanning()
    fun hideScanning()
}
