/*
 * Declares the Wi-Fi card presenter contract, a BasePresenter over CardWifiView and ProfileActions
 * that also listens for network events and can refresh.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.presenter

import com.lorvirio.alarmmobile.android.feature.wifi.ui.view.CardWifiView
import app.mvp.BasePresenter
import app.profiles.ProfileActions
import wifilistener.NetworkListener

interface CardWifiPresenter : BasePresenter<CardWifiView, ProfileActions>, NetworkListener {
    fun refresh()
}
