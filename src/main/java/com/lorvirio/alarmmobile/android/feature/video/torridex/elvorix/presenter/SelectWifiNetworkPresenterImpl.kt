/*
 * Runs the Wi-Fi network picker used during device installation. On the first setup completion it
 * fetches encryption, algorithm and security properties and the stored credentials from the
 * coordinator, then gives the security map to the connection to start a scan. Scan results that
 * reach handleInformation are filtered by SSID, merged with the stored networks, split into usable
 * and incompatible groups, and shown in the view. pendingJob records progress as
 * FETCHING_PROPERTIES, then SCANNING_WIFI_NETWORKS, then UI_UPDATED. onSetupCompleted and onReady
 * read it to decide whether to fetch again, only redraw, or do nothing.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter

import app.jallenix.wizard.toWifiNetworkListItems
import app.core2.AlarmAppContract
import app.resources2.StringResources
import app.scan.ScanPhase
import app.video.install.NearbyDevicesModule
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.view.SelectWifiNetworkView
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response.GetManualNetworkSetupConstraintsV2Response
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response.GetSelectWifiNetworkInfoV2Response
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response.GetWifiProvisioningEncryptionPropertiesV2Response
import elvorix.EncryptionPropertiesRequest as CallEvent
import elvorix.SelectWifiNetworkInfoRequest as CallEventListener
import video.torridex.wifi.SelectWifiNetworkActionSheetParams
import video.torridex.wifi.WifiScanState
import video.torridex.wifi.WifiSecurityProperties

class SelectWifiNetworkPresenterImpl(
    application: AlarmAppContract,
    currentlySelectedDevice: CurrentlySelectedDevice,
    private val dependencyProvider: NearbyDevicesModule = NearbyDevicesModule()
) : BaseElvoRixPresenterV2<SelectWifiNetworkView>(
    application,
    currentlySelectedDevice,
    UNSUPPORTED_SSID_FORMATS,
    dependencyProvider
), SelectWifiNetworkPresenter {

    /**
     * Assigned only inside the fetchProperties coroutine, and startScanning reads it, so scanning
     * must not start before that fetch has stored it.
     */
    private lateinit var wifiSecurityPropertiesMaps: WifiSecurityProperties
    /**
     * Read by isSsidSupported, so scan results can only be filtered after fetchProperties has
     * assigned it from the network info response.
     */
    private lateinit var unsupportedSsidFormatList: List<String>
    /**
     * Stored credentials as list items. After updateNetworkLists it keeps only the entries whose
     * encryption site-survey identifier is among the fetched encryption properties.
     */
    private var storedNetworks: List<WifiNetworkListItem> = listOf()
    /**
     * Scan results left after SSID filtering, after removing those that match a stored network,
     * and after moving unsupported ones out.
     */
    private var scannedNetworks: MutableList<WifiNetworkListItem> = mutableListOf()
    /**
     * Holds the unsupported scanned networks and the incompatible stored ones, which the view
     * shows through showIncompatibleNetworks.
     */
    private var displayedNetworks: List<WifiNetworkListItem> = mutableListOf()

    private fun isDisplayedEmpty() = displayedNetworks.isEmpty()
    private fun isScannedEmpty() = scannedNetworks.isEmpty()
    private fun isStoredEmpty() = storedNetworks.isEmpty()
    /**
     * True only when all three lists are empty. This drives the view's empty state and the
     * isNetworkListEmpty answer.
     */
    private fun areAllListsEmpty(): Boolean {
        return isStoredEmpty() && isScannedEmpty() && isDisplayedEmpty()
    }

    /**
     * Runs on create and again in onReady before a refetch, so responses of the three types that
     * fetchProperties requests are cleared before it runs again.
     */
    private fun registerResponseClasses() {
        host.clearResponses(GetWifiProvisioningEncryptionPropertiesV2Response::class.java)
        host.clearResponses(GetManualNetworkSetupConstraintsV2Response::class.java)
        host.clearResponses(GetSelectWifiNetworkInfoV2Response::class.java)
    }

    /**
     * A match is a case-insensitive substring match. For example, with the list ["abc"], the SSID
     * "MyABCnet" is rejected. An empty list lets every SSID through.
     */
    private fun isSsidSupported(ssid: String): Boolean {
        return unsupportedSsidFormatList.none { ssid.contains(it, ignoreCase = true) }
    }

    // Returns null when decryption leaves the value unchanged.
    private fun decryptPassword(encryptedPassword: String): String? {
        val decryptedPassword = dependencyProvider.provideDeviceLocationState().decrypt(encryptedPassword)
        return if (decryptedPassword == encryptedPassword) return null else decryptedPassword
    }

    /**
     * Sets the phase before launching, so onSetupCompleted ignores repeat calls while this runs.
     * The steps keep their order for a reason: the encryption and algorithm properties must be set
     * before the stored credentials are converted, and startScanning comes last because it needs
     * the security map.
     */
    private fun fetchProperties() {
        pendingJob = ScanPhase.FETCHING_PROPERTIES
        repositoryJob = launchInCoroutineScope {
            val encryptionResponse = coordinator.getWifiProvisioningEncryptionProperties()
            encryptionProperties = encryptionResponse.encryptionPropertiesList

            algorithmProperties = encryptionResponse.algorithmPropertiesList

            wifiSecurityPropertiesMaps = coordinator.getWifiSecurityPropertiesMap()

            with(coordinator.getSelectWifiNetworkInfo()) {
                storedNetworks = storedWifiCredentials.toWifiNetworkListItems(
                    encryptionProperties,
                    algorithmProperties
                )
                // The qualified this is needed because inside the with block the bare name refers
                // to the response's own list.
                this@SelectWifiNetworkPresenterImpl.unsupportedSsidFormatList = unsupportedSsidFormatList
            }

            startScanning()
        }
    }

    /**
     * With no stored networks the sheet uses the "available networks" title, otherwise the "scan
     * networks" title. The card info string is the same in both cases.
     */
    private fun getSelectWifiNetworkActionSheetParamsForHeader(): SelectWifiNetworkActionSheetParams {
        return if (isStoredEmpty()) {
            SelectWifiNetworkActionSheetParams(
                StringResources.wifi_provisioning_available_wifi_networks,
                StringResources.wifi_provisioning_other_networks_card_info,
                StringResources.accessibility_wifi_provisioning_available_wifi_networks_action_sheet_title to
                    StringResources.accessibility_wifi_provisioning_available_wifi_networks_action_dialog_title
            )
        } else {
            SelectWifiNetworkActionSheetParams(
                StringResources.wifi_provisioning_scan_wifi_networks_title,
                StringResources.wifi_provisioning_other_networks_card_info,
                StringResources.accessibility_wifi_provisioning_scan_wifi_networks_action_sheet_title to
                    StringResources.accessibility_wifi_provisioning_scan_wifi_networks_action_dialog_title
            )
        }
    }

    /**
     * Same choice as the header sheet, so the list title and the action sheet title always agree.
     */
    private fun getListTitleResource(): Int {
        return if (isStoredEmpty()) {
            StringResources.wifi_provisioning_available_wifi_networks
        } else {
            StringResources.wifi_provisioning_scan_wifi_networks_title
        }
    }

    /**
     * Only marks the scanning phase and passes the security map on. The results are handled in
     * handleInformation.
     */
    private fun startScanning() {
        pendingJob = ScanPhase.SCANNING_WIFI_NETWORKS
        connection.setSecurityPropertiesMaps(wifiSecurityPropertiesMaps)
    }

    /**
     * Example: scanned [A, B, C] where A equals a stored entry and C is unsupported, and stored
     * [A, D] where D's site-survey id is not in the fetched set. The result is scanned [B], stored
     * [A] and displayed [C, D], with D flagged unsupported.
     */
    private fun updateNetworkLists() {
        scannedNetworks = scannedNetworks.toList().toMutableList()
        if (!isScannedEmpty()) {
            removeDuplicateNetworks()
        }

        val (supported, unsupported) = scannedNetworks.partition { !it.isUnsupportedNetwork }
        scannedNetworks = supported.toList().toMutableList()

        // Without encryption properties, stored networks skip the compatibility check and only the
        // unsupported scanned networks are listed as incompatible.
        if(hasEncryptionProperties()) {
            val getSupportedSiteSurveyIds = encryptionProperties.map { it.siteSurveyIdentifier }.toSet()
            // A stored entry whose encryption or site-survey identifier is null counts as
            // incompatible.
            val (supportedStored, incompatibleStored) = storedNetworks.partition { item ->
                item.encryption?.siteSurveyIdentifier?.let { siteId ->
                    siteId in getSupportedSiteSurveyIds
                } ?: false
            }

            // The flag is set on the item objects themselves, so the same instances appear as
            // unsupported in the incompatible section.
            incompatibleStored.forEach { item ->
                item.isUnsupportedNetwork = true
            }

            storedNetworks = supportedStored.toList()
            displayedNetworks = (unsupported + incompatibleStored).sortedWith(SsidComparatorFirst()).toMutableList()
        } else {
            storedNetworks = storedNetworks.toList()
            displayedNetworks = unsupported.sortedWith(SsidComparatorSecond()).toMutableList()
        }
        refreshView()
    }

    // Moves signal details of scanned networks onto matching stored networks and drops them from the scanned list.
    private fun removeDuplicateNetworks() {
        // Keeps the first scanned entry for each wifiName, so every name is looked up against the
        // stored list once. removeIf then drops every scanned entry equal to that network.
        val distinctNetwork = mutableSetOf<String>()
        val storedNetworksWById = scannedNetworks.filter { network ->
            distinctNetwork.add(network.wifiName)
        }.toList()
        for (scannedNetwork in storedNetworksWById) {
            val storedNetworksWithValue = storedNetworks.filter { it == scannedNetwork }
            if (storedNetworksWithValue.isNotEmpty()) {
                copyScannedDetails(storedNetworksWithValue, scannedNetwork)
                scannedNetworks.removeIf { it == scannedNetwork }
            }
        }
    }

    /**
     * Every matching stored entry takes the scanned strength and band. Its encryption is replaced
     * only when it differs, so the later site-survey check uses what the scan reported.
     */
    private fun copyScannedDetails(storedNetworksWithValue: List<WifiNetworkListItem>, scannedNetwork: WifiNetworkListItem) {
        storedNetworksWithValue.forEach {
            it.networkStrength = scannedNetwork.networkStrength
            it.frequencyBandEnum = scannedNetwork.frequencyBandEnum

            if(it.encryption != scannedNetwork.encryption) {
                it.encryption = scannedNetwork.encryption
            }
        }
    }

    /**
     * Marks UI_UPDATED before drawing, so a later onSetupCompleted redraws instead of fetching
     * again. An empty scanned list shows a refresh prompt in place of the scanned section.
     */
    private fun refreshView() {
        pendingJob = ScanPhase.UI_UPDATED
        installationView?.dismiss()
        if (areAllListsEmpty()) {
            installationView?.showEmptyState()
        } else {
            if (!isStoredEmpty()) {
                installationView?.showStoredNetworks(storedNetworks)
            }
            if (!isScannedEmpty()) {
                val listHeaderTitleResource = getListTitleResource()
                installationView?.showScannedNetworks(scannedNetworks, listHeaderTitleResource)
            } else {
                installationView?.showRefreshPrompt()
            }
            if(!isDisplayedEmpty()) {
                installationView?.showIncompatibleNetworks(displayedNetworks)
            }
            installationView?.showScanning()
        }
    }

    override fun showStoredNetworksHeader() {
        val params = SelectWifiNetworkActionSheetParams(
            StringResources.wifi_provisioning_stored_wifi_networks_title,
            StringResources.wifi_provisioning_stored_wifi_networks_card_info,
            StringResources.accessibility_wifi_provisioning_stored_wifi_networks_action_sheet_title to
                StringResources.accessibility_wifi_provisioning_stored_wifi_networks_action_dialog_title
        )
        installationView?.showActionSheet(params)
    }

    /**
     * Reuses the security map that is already loaded. It does not fetch the properties or the
     * stored credentials again.
     */
    override fun rescanNetworks() = startScanning()

    override fun isNetworkListEmpty() = areAllListsEmpty()

    override fun onNextClicked() {
        validateSelectedNetwork()
    }

    /**
     * Resources are released before the navigation pair is read from the connection. The view
     * navigates only when the first element is true, and that same value is returned.
     */
    override fun validateSelectedNetwork(): Boolean {
        releaseResources()
        val (validNetworkFound, screenAction) = connection.initialNavigation
        if (validNetworkFound) {
            installationView?.navigateToScreen(screenAction)
        }
        return validNetworkFound
    }

    /**
     * For a stored network, a null result from decryptPassword means nothing is selected. A
     * scanned network is selected directly only when it has encryption that needs no
     * authentication. Otherwise, including when encryption is null, it goes to the view's
     * showSelectedNetwork.
     */
    override fun onNetworkSelected(wifiNetworkItem: WifiNetworkListItem) {
        if (wifiNetworkItem.isStoredWifi) {
            decryptPassword(wifiNetworkItem.password)?.let { decryptedPassword ->
                selectWifiNetwork(wifiNetworkItem.copy(password = decryptedPassword))
            }
        } else {
            if(wifiNetworkItem.encryption != null && !wifiNetworkItem.encryption!!.requireAuth) {
                selectWifiNetwork(wifiNetworkItem)
            } else {
                installationView?.showSelectedNetwork(wifiNetworkItem = wifiNetworkItem)
            }
        }
    }

    override fun initLayout() {
    }

    /**
     * The base class sees every state first. Only scan results go on to SSID filtering and the
     * merge.
     */
    override fun handleInformation(information: WifiScanState) {
        super.handleInformation(information)
        if (information !is WifiScanState.ScanResultsState) return

        scannedNetworks = information
            .scannedWifiNetworks
            .filter { isSsidSupported(it.wifiName) }
            .toMutableList()
        updateNetworkLists()
    }

    override fun onCreate() {
        super.onCreate()
        registerResponseClasses()
    }

    /**
     * null means nothing has been fetched yet, so it fetches. UI_UPDATED redraws the existing
     * lists. While a fetch or scan is running the call is ignored.
     */
    override fun onSetupCompleted() {
        when (pendingJob) {
            null -> fetchProperties()
            ScanPhase.UI_UPDATED -> refreshView()
            else -> return
        }
    }

    /**
     * A failure is retried with the full fetch, which also restarts the scan when it succeeds.
     */
    override fun onRepositoryFailed() {
        fetchProperties()
    }

    override fun showListHeader() {
        val getSelectWifiNetworkActionSheetParams = getSelectWifiNetworkActionSheetParamsForHeader()
        installationView?.showActionSheet(getSelectWifiNetworkActionSheetParams)
    }

    /**
     * If lists were already shown, it clears old responses, closes the view's current display and
     * runs the whole fetch again. Scanning is hidden in every case.
     */
    override fun onReady() {
        super.onReady()

        if(pendingJob == ScanPhase.UI_UPDATED) {
            registerResponseClasses()
            installationView?.dismiss()
            fetchProperties()
        }
        installationView?.hideScanning()
    }

    /**
     * Orders items by wifiName using compareValues. It is used when encryption properties are
     * present.
     */
    private class SsidComparatorFirst : Comparator<WifiNetworkListItem> {
        override fun compare(o1: WifiNetworkListItem, o2: WifiNetworkListItem): Int {
            return compareValues(o1.wifiName, o2.wifiName)
        }
    }

    /**
     * Orders items by wifiName using compareValues. It is used when there are no encryption
     * properties.
     */
    private class SsidComparatorSecond : Comparator<WifiNetworkListItem> {
        override fun compare(o1: WifiNetworkListItem, o2: WifiNetworkListItem): Int {
            return compareValues(o1.wifiName, o2.wifiName)
        }
    }

    companion object {
        /**
         * Canonical names of the two aliased request classes, passed to the base presenter
         * constructor.
         */
        private val UNSUPPORTED_SSID_FORMATS = listOf(
            CallEventListener::class.java.canonicalName, CallEvent::class.java.canonicalName
        )
    }
}
