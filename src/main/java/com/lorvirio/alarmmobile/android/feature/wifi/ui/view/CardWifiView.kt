/*
 * Defines the calls the Wi-Fi card presenter makes on its view: one opens a list of router
 * networks and the other pushes presentables for the pager.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.ui.view

import com.lorvirio.alarmmobile.android.feature.wifi.presenter.CardWifiPresenter
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterWifiNetworkItem
import java.util.ArrayList
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.wifi.presentable.WifiPresentables

interface CardWifiView : MvpView<CardWifiPresenter> {
    fun showWifiNetworks(networks: ArrayList<IQRouterWifiNetworkItem>)

    fun showPresentables(presentables: WifiPresentables)
}
