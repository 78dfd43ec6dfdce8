/*
 * Presenter for a read-only details screen of one Wi-Fi network. On start it sets the title to the
 * SSID and shows label/value rows built from the properties. Whenever link addresses arrive, it
 * stores the device's IPv4 and IPv6 addresses into the same properties object and rebuilds the
 * rows. The properties may be null; then no title is set, the row list is empty and done does
 * nothing.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.presenter

import android.net.LinkAddress
import app.ambient.data.SystemGroupStoreDelegate
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.WiFiNetworkProperties
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.WiFiNetworkDetailsView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import java.net.Inet4Address
import java.net.Inet6Address
import wifi.presentation.WiFiNetworkDetailsTextPresentable as WifiNetworkDetailsTextPresentable
import wifi2.WiFiNetworkDetailsStrings

class WiFiNetworkDetailsPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStoreDelegate,
    requestProcessor: RequestClient,
    private val wiFiNetworkProperties: WiFiNetworkProperties?,
    private val wiFiNetworkDetailsStrings: WiFiNetworkDetailsStrings
) : AlarmPresenterImpl<WiFiNetworkDetailsView, LoginCommandHandler>(application, msaManager, requestProcessor), WiFiNetworkDetailsPresenter {

    override fun onStart() {
        super.onStart()
        Logger2.logInfoPii("onStart: $wiFiNetworkProperties")
        wiFiNetworkProperties?.ssid?.let { ssid ->
            view?.setTitle(ssid)
        }
        view?.showProperties(buildPresentableProperties())
    }

    override fun onLinkAddressesUpdated(linkAddresses: List<LinkAddress>) {
        // An empty list leaves both the stored addresses and the shown rows unchanged.
        if (linkAddresses.isNotEmpty()) {
            // Each address overwrites the previous one of its family, so with several IPv4
            // addresses the last in the list wins. IPv6 is stored but is not among the rows built
            // below.
            linkAddresses.forEach { linkAddress ->
                when (linkAddress.address) {
                    is Inet4Address -> wiFiNetworkProperties?.deviceIPv4Address = linkAddress.address.hostAddress

                    is Inet6Address -> wiFiNetworkProperties?.deviceIPv6Address = linkAddress.address.hostAddress
                }
            }
            view?.showProperties(buildPresentableProperties())
        }
    }

    override fun onDoneClicked() {
        // Done returns only the SSID. If the properties or the SSID is null, the view is not told
        // to finish.
        wiFiNetworkProperties?.ssid?.let { ssid ->
            view?.finishWithSsid(ssid)
        }
    }

    /**
     * Rows come in a fixed order, BSSID first, and each empty field is skipped. For example, a
     * network with only capabilities set yields one security row.
     */
    private fun buildPresentableProperties(): List<Any> {
        val properties = mutableListOf<Any>()
        wiFiNetworkProperties?.apply {
            if (bssid.isNotEmpty()) {
                properties.add(WifiNetworkDetailsTextPresentable(wiFiNetworkDetailsStrings.headingMacAddress, bssid))
            }
            if (capabilities.isNotEmpty()) {
                properties.add(WifiNetworkDetailsTextPresentable(wiFiNetworkDetailsStrings.securityLabel, capabilities))
            }
            if (gatewayMacAddress.isNotEmpty()) {
                properties.add(WifiNetworkDetailsTextPresentable(wiFiNetworkDetailsStrings.headingGatewayMacAddress, gatewayMacAddress))
            }
            if (gateway.isNotEmpty()) {
                properties.add(WifiNetworkDetailsTextPresentable(wiFiNetworkDetailsStrings.gatewayLabel, gateway))
            }
            if (gatewayNetmask.isNotEmpty()) {
                properties.add(WifiNetworkDetailsTextPresentable(wiFiNetworkDetailsStrings.headingGatewayNetmask, gatewayNetmask))
            }
            if (macAddress.isNotEmpty()) {
                properties.add(WifiNetworkDetailsTextPresentable(wiFiNetworkDetailsStrings.macAddressLabel, macAddress))
            }
            if (deviceIPv4Address.isNotEmpty()) {
                properties.add(WifiNetworkDetailsTextPresentable(wiFiNetworkDetailsStrings.ipv4AddressLabel, deviceIPv4Address))
            }
        }
        Logger2.logDebugPii("buildPresentableProperties: $properties")
        return properties
    }

    override fun createComponent() = NoOpCommandHandler()
}
