package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem

/**
 * Presenter for the Wi-Fi network selection screen.
 */
interface SelectWifiNetworkPresenter : BaseInstallationPresenterV2 {
    /**
     * A user has explicitly requested a rescan of the Wi-Fi network list.
     */
    fun rescanNetworks()

    /**
     * Determines whether the fetched list of Wi-Fi networks is empty.
     * @return [Boolean] indicating whether the wifiNetworks list is empty
     */
    fun isNetworkListEmpty(): Boolean

    /**
     * A network given by [wifiNetworkItem] has been selected.
     */
    fun onNetworkSelected(wifiNetworkItem: WifiNetworkListItem)

    /**
     * Called when the user taps Next on the network selection screen.
     */
    fun onNextClicked()

    fun validateSelectedNetwork(): Boolean

    fun showListHeader()

    fun showStoredNetworksHeader()
}
