/*
 * Runs a WiFi network picker: it asks a WifiConnector to scan, connect and forget networks,
 * receives its callbacks as a WifiListener, and keeps the items shown by the view in
 * `presentables`. Scan results, connection changes and connection failures each set connectivity
 * states on those items and then rebuild the list through updatePresentableList. The rebuilt list
 * puts a connected network under its own header, then the other networks under an available
 * header, and always ends with an add-network entry. Boolean fields shared across callbacks decide
 * whether a scan request really scans or keeps the current list. The listener is registered in
 * onReady2 and unregistered in onPause, so connector callbacks are only handled between those two
 * calls.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.presenter

import androidx.compose.runtime.internal.StabilityInferred
import app.torvavio.RequestClient
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.resources2.StringResources
import app.util4.Logger2
import arming3.NetworkConnectionState
import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.WiFiNetworkProperties
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.WiFiConfigurationView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import wifi.networks.ConnectionState
import wifi.presentation.AddNetworkPresentable
import wifi.presentation.Presentable
import wifi.presentation.WiFiNetworkHeaderPresentable as WifiNetworkHeaderPresentable
import wifi.presentation.WiFiNetworkItemPresentable as WifiNetworkItemPresentable
import wifi2.NetworkDetailsToPropertiesMapper
import wifi2.PropertiesToNetworkDetailsMapper
import wifi2.WiFiConfigurationStrings
import wifi2.WifiConnector
import java.util.Collections

@StabilityInferred(parameters = 0)
class WiFiConfigurationPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val alarmWifiManager: WifiConnector,
    private val wiFiConfigurationStrings: WiFiConfigurationStrings
) : AlarmPresenterImpl<WiFiConfigurationView, LoginCommandHandler>(application, msaManager, requestProcessor),
    WiFiConfigurationPresenter,
    WifiConnector.WifiListener {

    /**
     * Last permission value passed to scanForNetworks; onReady reuses it for its refresh scan.
     */
    private var locationPermissionGranted: Boolean = false
    /**
     * One-shot flag set by onViewStopped and cleared by the next scanForNetworks call that passes
     * the permission check, which then does nothing else.
     */
    private var suppressNextScan: Boolean = false
    /**
     * Set by a connection failure and cleared by scan results or a successful connection; while
     * set, a non-swipe scan request keeps a non-empty list instead of rescanning.
     */
    private var connectionLost: Boolean = false
    /**
     * True from the moment scan() is called until onScanResults arrives; a swipe refresh during
     * that time only calls goBack.
     */
    private var scanInProgress: Boolean = false
    /**
     * Set when a connect request is sent and cleared by onConnectionChanged or a connection
     * failure.
     */
    private var connectingToNetwork: Boolean = false
    /**
     * Exactly the list last passed to showItems, headers and add entry included, so indexOf on it
     * gives the position used by updateItem.
     */
    private var presentables: MutableList<Presentable> = mutableListOf()
    /**
     * Decides whether showConnectButton is called after a connection is shown, and is the only
     * input of isFineLocationGranted and isWiFiEnabled.
     */
    private var inWiFiConfigurationActivity: Boolean = true

    override fun createComponent() = NoOpCommandHandler()

    /**
     * Receives the scan results. They are ignored while a network is connecting; otherwise an
     * empty result shows an error and any other result refreshes the list of Presentables,
     * keeping the connected network at the top of the list.
     */
    override fun onScanResults(wifiNetworks: List<WiFiNetworkProperties>) {
        Logger2.logDebugPii("onWiFiNetworksFound: $wifiNetworks")
        // goBack and the flag resets run before the connecting check, so they still happen when
        // the results are then dropped.
        view?.goBack()
        scanInProgress = false
        connectionLost = false

        // A pending connection is judged from the item states, not from connectingToNetwork, so an
        // item left in CONNECTING blocks every later result list.
        val networkBeingConnected = presentables.filterIsInstance<WifiNetworkItemPresentable>().find { network ->
            network.connectivityState == ConnectionState.CONNECTING
        }

        if (networkBeingConnected != null) {
            return
        }

        if (wifiNetworks.isEmpty()) {
            showError(NetworkConnectionState.NO_NETWORKS_FOUND)
        } else {
            showScanResults(wifiNetworks)
        }
    }

    private fun showScanResults(wifiNetworks: List<WiFiNetworkProperties>) {

        // Networks with broadcast disabled, and any mapper output that is not a network item,
        // never reach the list.
        val networks = mapNetworksToPresentables(wifiNetworks)
        updatePresentableList(networks.toMutableList(), false)
        view?.hideStatusBanner()

        // Read after the rebuild, so the connected state comes from the new scan results, not from
        // earlier items.
        val connectedNetwork = presentables
            .filterIsInstance<WifiNetworkItemPresentable>()
            .find { it.connectivityState == ConnectionState.CONNECTED }

        if (connectedNetwork != null) {

            view?.setHeaderText(
                wiFiConfigurationStrings.labelConnectedPrimary,
                String.format(wiFiConfigurationStrings.labelConnectedSecondary, connectedNetwork.ssid)
            )

            if (inWiFiConfigurationActivity) {
                view?.showConnectButton()
            }
        } else {
            view?.setHeaderText(
                wiFiConfigurationStrings.labelSelectingPrimary,
                wiFiConfigurationStrings.labelSelectingSecondary
            )
        }
    }

    /**
     * For example, three scanned networks where one has SSID broadcast disabled give two items, in
     * scan order.
     */
    private fun mapNetworksToPresentables(networks: List<WiFiNetworkProperties>) =
        networks
            .map { toPresentable(it) }
            .filterIsInstance<WifiNetworkItemPresentable>()
            .filter { it.isSsidBroadcastEnabled }
            .toList()

    /**
     * A new mapper is built for each network.
     */
    private fun toPresentable(it: WiFiNetworkProperties) = PropertiesToNetworkDetailsMapper().invoke(it)

    /**
     * Handles a selected network item. A connected network is passed to the view as selected.
     * A network that is not connected, not open and not yet configured is passed on to the view;
     * otherwise we attempt to connect to the network.
     */
    override fun showPresentable(presentable: WifiNetworkItemPresentable) {
        when (presentable.connectivityState) {
            ConnectionState.CONNECTED -> {
                view?.onNetworkSelected(NetworkDetailsToPropertiesMapper().invoke(inputModel = presentable))
            }
            ConnectionState.NOT_CONNECTED -> {
                // An open or already configured network is connected directly, with properties
                // built from only its SSID and capabilities.
                if (presentable.isOpen || alarmWifiManager.isSsidConfigured(presentable.ssid)) {
                    showNetworkProperties(WiFiNetworkProperties(ssid = presentable.ssid, capabilities = presentable.capabilities))
                } else {
                    view?.onNetworkConnected(NetworkDetailsToPropertiesMapper().invoke(inputModel = presentable))
                }
            }
            ConnectionState.CONNECTING -> Unit
        }
    }

    override fun onAuthenticationFailed() = handleConnectionFailure(true, false)

    override fun onConnectionTimeout() = handleConnectionFailure(false, true)

    /**
     * A wrapper for a general connection failure, due to an authentication failure or to a
     * connection timeout.
     */
    private fun handleConnectionFailure(authFailed: Boolean, isTimeout: Boolean) {
        // Marking the connection as lost makes later non-swipe scan requests keep the current
        // list.
        connectionLost = true
        connectingToNetwork = false
        val networkBeingConnected = presentables.filterIsInstance<WifiNetworkItemPresentable>().find { presentable -> presentable.connectivityState == ConnectionState.CONNECTING }

        if (networkBeingConnected != null) {
            networkBeingConnected.connectivityState = ConnectionState.NOT_CONNECTED
            networkBeingConnected.authenticationFailed = authFailed
            networkBeingConnected.isConnectionTimeout = isTimeout

            // Forget the network that failed to connect.
            alarmWifiManager.forgetNetwork(networkBeingConnected.ssid)
            // The item is updated in place at its index in the current list; nothing is rebuilt
            // for it.
            view?.updateItem(presentables.indexOf(networkBeingConnected), networkBeingConnected)
        }

        // A network still shown as connected is set to NOT_CONNECTED, and the rebuild moves it
        // from the connected section into the available section.
        presentables
            .filterIsInstance<WifiNetworkItemPresentable>()
            .find { it.connectivityState == ConnectionState.CONNECTED }
            ?.let { presentable ->
                presentable.connectivityState = ConnectionState.NOT_CONNECTED
                updatePresentableList(presentables, false)
            }

        view?.setHeaderText(
            wiFiConfigurationStrings.labelSelectingPrimary,
            wiFiConfigurationStrings.labelSelectingSecondary
        )
    }

    /**
     * Forgets the given SSID and starts a new scan for networks.
     */
    override fun connectToNetwork(ssid: String, hasFineLocationPermission: Boolean) {
        alarmWifiManager.forgetNetwork(ssid)
        view?.startSearch()

        scanForNetworks(hasFineLocationPermission)
    }

    /**
     * Branches are tried in order, so a missing permission wins over everything and the one-shot
     * suppression is consumed before any refresh logic. Only the last branch scans, and only when
     * WiFi is on; otherwise it shows the disconnected error.
     */
    override fun scanForNetworks(hasFineLocationPermission: Boolean, isSwipeToRefresh: Boolean) {
        Logger2.logVerbose("scanForNetworks(), isSwipeToRefresh = $isSwipeToRefresh")
        locationPermissionGranted = hasFineLocationPermission
        when {
            !hasFineLocationPermission -> {
                view?.requestLocationPermission()
            }
            suppressNextScan -> {
                suppressNextScan = false
            }
            // A swipe refresh while a scan or connection is running only calls goBack on the view.
            isSwipeToRefresh && (scanInProgress || connectingToNetwork) -> {
                view?.goBack()
            }
            // For example, reopening with items already listed and the connector authenticated, or
            // after a failed connection, keeps the list as it is without scanning.
            !isSwipeToRefresh && presentables.isNotEmpty() && (alarmWifiManager.isAuthenticated() || connectionLost) -> Unit
            else -> {

                if (alarmWifiManager.isWifiEnabled()) {
                    showScanningState()
                    // The list is emptied to the progress header plus the add entry before
                    // scanning, so old items vanish until onScanResults arrives.
                    updatePresentableList(mutableListOf(), true)
                    scanInProgress = true
                    alarmWifiManager.scan()
                } else {
                    Logger2.logError("WiFi is not enabled")
                    showError(NetworkConnectionState.DISCONNECTED)
                }
            }
        }
    }

    /**
     * Creates and sends the Wifi Connection Request to the WiFi Manager if the device is not already
     * connected to the desired network.
     */
    override fun showNetworkProperties(properties: WiFiNetworkProperties) {
        // Returns before any flag or header changes, so nothing is shown as connecting.
        if (alarmWifiManager.getSsid() == properties.ssid) {
            Logger2.logDebugPii("Device is already connected to: ${properties.ssid}, do not continue connecting process")
            return
        }

        connectingToNetwork = true

        view?.setHeaderText(wiFiConfigurationStrings.labelConnectingPrimary, wiFiConfigurationStrings.labelConnectingSecondary)
        if (properties.isManuallyConfigured) {
            // A manually entered network counts as broadcasting only if its SSID is already in the
            // scanned list.
            properties.isSsidBroadcastEnabled = presentables
                .filterIsInstance<WifiNetworkItemPresentable>()
                .find { presentable -> presentable.ssid == properties.ssid } != null
        }
        alarmWifiManager.connect(properties, true)

        // Only a listed item with the same SSID is marked CONNECTING; a manually entered SSID that
        // is not listed changes no item, though the header still says connecting.
        presentables
            .filterIsInstance<WifiNetworkItemPresentable>()
            .find { it.ssid == properties.ssid }
            ?.let {
                it.connectivityState = ConnectionState.CONNECTING
                it.authenticationFailed = false
                view?.updateItem(presentables.indexOf(it), it)
            }
    }

    /**
     * Example: [available header, A(CONNECTED), B, add entry] becomes [connected header, A,
     * available header, B, add entry]; an empty input gives [add entry], or [progress header, add
     * entry] when showProgressBar is true. Only network items are copied from the input, so its
     * old headers and add entry are always dropped.
     */
    private fun updatePresentableList(newPresentableList: MutableList<Presentable>, showProgressBar: Boolean) {
        val formattedList = mutableListOf<Presentable>()

        if (newPresentableList.isNotEmpty()) {
            // Headers are removed from the caller's list in place, which is `presentables` itself
            // when the current list is rebuilt.
            newPresentableList.removeAll { isLabel(it) }

            // If several items are CONNECTED, only the first goes into the connected section; the
            // others are left out of both sections.
            val connectedNetwork = newPresentableList.filterIsInstance<WifiNetworkItemPresentable>().find { it.connectivityState == ConnectionState.CONNECTED }

            connectedNetwork?.let {
                formattedList.add(WifiNetworkHeaderPresentable(StringResources.wifi_config_label_connected_network))
                formattedList.add(it)
            }

            formattedList.add(WifiNetworkHeaderPresentable(StringResources.wifi_config_label_available_networks))

            val availableNetworks = newPresentableList.filterIsInstance<WifiNetworkItemPresentable>().filter { it.connectivityState != ConnectionState.CONNECTED }

            if (availableNetworks.isNotEmpty()) {
                formattedList.addAll(availableNetworks)
            }
        } else {
            if (showProgressBar) {
                formattedList.add(WifiNetworkHeaderPresentable(StringResources.wifi_config_label_available_networks, true))
            }
            presentables = formattedList
        }
        formattedList.add(AddNetworkPresentable())
        presentables = formattedList
        view?.showLoading()
        view?.showItems(presentables)
    }

    private fun isLabel(item: Presentable) = item is WifiNetworkHeaderPresentable

    override fun onWifiDisabled() {
        showError(NetworkConnectionState.DISCONNECTED)
    }

    /**
     * Registering here pairs with unregister in onPause, so callbacks arrive only while the screen
     * is active.
     */
    override fun onReady2() {
        super.onReady2()
        alarmWifiManager.register(this)

        if (alarmWifiManager.isWifiEnabled()) {
            showScanningState()
        }

        // Re-sends the kept items to the newly ready view, rebuilt into sections.
        if (presentables.isNotEmpty()) {
            updatePresentableList(presentables, false)
        }
    }

    override fun onPause() {
        super.onPause()
        alarmWifiManager.unregister()
    }

    /**
     * On success the old connected item is demoted and the first item whose SSID matches is
     * promoted with its link speed. On failure only the error is shown and the items are left as
     * they are.
     */
    override fun onConnectionChanged(connected: Boolean, ssid: String, currentLinkSpeed: String) {
        connectingToNetwork = false
        if (connected) {

            connectionLost = false

            val oldConnectedNetwork = presentables
                .filterIsInstance<WifiNetworkItemPresentable>()
                .find { presentable -> presentable.connectivityState == ConnectionState.CONNECTED }

            oldConnectedNetwork?.let {
                it.connectivityState = ConnectionState.NOT_CONNECTED
            }

            // If the SSID is not in the list, no item is marked, but the header still names that
            // SSID.
            val newConnectedNetwork = presentables
                .filter { presentable ->
                    presentable is WifiNetworkItemPresentable && presentable.ssid == ssid
                }.let { presentables ->
                    if (presentables.isNotEmpty()) {
                        presentables.first() as WifiNetworkItemPresentable
                    } else {
                        null
                    }
                }

            newConnectedNetwork?.let {
                it.connectivityState = ConnectionState.CONNECTED
                it.authenticationFailed = false
                it.linkSpeed = currentLinkSpeed

                if (oldConnectedNetwork != null) {
                    // The swap only swaps positions in the current list; the rebuild below puts
                    // the connected item first in any case.
                    Collections.swap(presentables, presentables.indexOf(oldConnectedNetwork), presentables.indexOf(it))
                }
            }

            view?.setHeaderText(
                wiFiConfigurationStrings.labelConnectedPrimary,
                String.format(wiFiConfigurationStrings.labelConnectedSecondary, ssid)
            )
            // A size of at most one means no network items remain, only the add entry or nothing,
            // so the list is reset to the progress header.
            if (presentables.size <= 1) {
                updatePresentableList(mutableListOf(), true)
            } else {
                updatePresentableList(presentables, false)
            }

            if (inWiFiConfigurationActivity) {
                view?.showConnectButton()
            }
        } else {
            Logger2.logDebugPii("not connected to desired network: $ssid")
            showError(NetworkConnectionState.UNABLE_TO_CONNECT_TO_NETWORK)
        }
    }

    /**
     * Every error clears the header, the loading indicator and the connect button before showing
     * its own status message; an error type not listed here shows no message.
     */
    private fun showError(wifiErrorType: NetworkConnectionState) {
        view?.hideHeaderText()
        view?.hideLoading()
        view?.disableConnectButton()

        when (wifiErrorType) {
            NetworkConnectionState.NO_NETWORKS_FOUND ->
                view?.showStatusMessage(
                    wiFiConfigurationStrings.errorNoNetworkFoundPrimary,
                    wiFiConfigurationStrings.errorNoNetworkFoundSecondary
                )
            NetworkConnectionState.DISCONNECTED ->
                view?.showStatusMessage(
                    wiFiConfigurationStrings.errorDisconnectedPrimary,
                    wiFiConfigurationStrings.errorDisconnectedSecondary
                )
            NetworkConnectionState.UNABLE_TO_CONNECT_TO_NETWORK ->
                view?.showStatusMessage(
                    wiFiConfigurationStrings.errorUnableToConnectToNetworkPrimary,
                    wiFiConfigurationStrings.errorUnableToConnectToNetworkSecondary
                )
            NetworkConnectionState.CONNECTED_BUT_NO_INTERNET ->
                view?.showStatusMessage(
                    wiFiConfigurationStrings.errorConnectedButNoInternetPrimary,
                    wiFiConfigurationStrings.errorConnectedButNoInternetSecondary
                )
        }
    }

    private fun showScanningState() {
        view?.hideStatusBanner()
        view?.disableConnectButton()
        view?.setHeaderText(wiFiConfigurationStrings.labelScanningPrimary, wiFiConfigurationStrings.labelScanningSecondary)
    }

    /**
     * Handles the location permission result. If granted, WiFi is enabled when needed and we scan
     * for WiFi networks to fill the list; otherwise the permission is requested.
     */
    override fun onLocationPermissionResult(hasFineLocationPermission: Boolean) {
        if (!hasFineLocationPermission) {
            view?.requestLocationPermission()
            return
        }

        // WiFi is only switched on when it is off, before the scan request.
        if (!alarmWifiManager.isWifiEnabled()) {
            alarmWifiManager.enableWifi()
        }
        view?.hideStatusBanner()
        view?.showHeaderText()
        // The scan request still goes through the checks in scanForNetworks, so a pending
        // suppression or an existing list can stop it.
        scanForNetworks(hasFineLocationPermission)
    }

    /**
     * Hands the view a default-constructed WiFiNetworkProperties.
     */
    override fun onViewStarted() {
        view?.onNetworkConnected(WiFiNetworkProperties())
    }

    override fun onViewStopped() {
        // The next scan request that passes the permission check is skipped, for example the one
        // onReady makes.
        suppressNextScan = true
        view?.setHeaderText(
            wiFiConfigurationStrings.labelSelectingPrimary,
            wiFiConfigurationStrings.labelSelectingSecondary
        )
        view?.startSearch()
    }

    override fun onReady() {
        super.onReady()
        // Runs as a swipe refresh with the cached permission, so while a scan or connection is
        // running it only calls goBack.
        scanForNetworks(locationPermissionGranted, true)
    }

    override fun isFineLocationGranted(): Boolean = !inWiFiConfigurationActivity

    override fun isWiFiEnabled(): Boolean = inWiFiConfigurationActivity

    override fun setWiFiConfigurationActivity(isWiFiConfigurationActivity: Boolean) {
        inWiFiConfigurationActivity = isWiFiConfigurationActivity
    }

    override fun onBackPressed() {
        view?.closeScreen()
    }
}
