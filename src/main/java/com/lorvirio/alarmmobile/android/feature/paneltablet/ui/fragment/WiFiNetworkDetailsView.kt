/*
 * Calls the details presenter makes on its screen: finish with an SSID, set the title, and show
 * rows.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment

import com.lorvirio.alarmmobile.android.feature.paneltablet.presenter.WiFiNetworkDetailsPresenter
import app.capability.MvpView

interface WiFiNetworkDetailsView : MvpView<WiFiNetworkDetailsPresenter> {
    fun finishWithSsid(ssid: String)
    fun setTitle(title: String)
    fun showProperties(presentableProperties: List<Any>)
}
