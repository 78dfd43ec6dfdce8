/*
 * Presenter contract for the network details screen: the view reports new link addresses and
 * forwards the done action.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.presenter

import android.net.LinkAddress
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.WiFiNetworkDetailsView

interface WiFiNetworkDetailsPresenter : BasePresenter<WiFiNetworkDetailsView, LoginCommandHandler> {
    fun onLinkAddressesUpdated(linkAddresses: List<LinkAddress>)
    fun onDoneClicked()
}
