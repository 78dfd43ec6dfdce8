/*
 * Declares the commands a Wi-Fi configuration presenter sends to its view: header and status text,
 * the network list as Presentable items, loading and connect-button visibility, permission
 * requests, and forwarding of selected or connected networks. WiFiConfigurationFragment implements
 * it.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.WiFiNetworkProperties
import com.lorvirio.alarmmobile.android.feature.paneltablet.presenter.WiFiConfigurationPresenter
import wifi.presentation.Presentable

interface WiFiConfigurationView : MvpView<WiFiConfigurationPresenter> {
    /**
     * In the fragment, index must lie within the list last given to showItems, or the update
     * throws.
     */
    fun updateItem(index: Int, item: Presentable)
    fun showStatusMessage(primaryMessage: String, secondaryMessage: String)
    fun showItems(items: List<Presentable>)
    fun setHeaderText(primaryText: String, secondaryText: String)
    fun closeScreen()
    fun onNetworkSelected(wiFiNetworkProperties: WiFiNetworkProperties)
    fun disableConnectButton()
    fun hideLoading()
    fun startSearch()
    fun onNetworkConnected(wiFiNetworkProperties: WiFiNetworkProperties)
    fun hideHeaderText()
    fun showHeaderText()
    fun showLoading()
    fun hideStatusBanner()
    fun requestLocationPermission()
    fun goBack()
    fun showConnectButton()
}
