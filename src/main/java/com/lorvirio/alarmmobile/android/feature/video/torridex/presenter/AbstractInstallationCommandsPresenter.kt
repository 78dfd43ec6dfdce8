/*
 * Drives a camera Wi-Fi installation wizard whose screens are PageState values kept on a stack,
 * changed only through navigateTo and drawn by showCurrentPage. onStart must run first: it builds
 * the lateinit state from installationInfo and the subclass factory methods, then either pings the
 * camera or starts command calls. The command queue manager reports records through
 * onCommandReady, which retries, dispatches by id or advances, and advanceInstallationQueue
 * decides whether to show Wi-Fi selection, go to network setup or wait for the next actions.
 * Choosing a network fills selectedElvoRixItem with matched encryption payloads and the view's
 * credentials before the queue resumes.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.ambient.data.SystemGroupStore
import setupoptions.CameraSetupOptions
import app.jallenix.WifiListParser
import app.jallenix.wizard.DeviceCategory2
import app.jallenix.wizard.PageState
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.model4.IntStringMap
import app.torvavio.RequestClient
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PrerequisiteInstallationInfoWrapper
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.StoredWifiCredentials
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.DraleRoView
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.SendInstallationCommandsView
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.WifiSettingsForm
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.BaseInstallationInfoResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import security.crypto.ItemDecryptor
import security.crypto.AesItemDecryptor
import java.util.ArrayList
import java.util.Locale
import java.util.Stack

/**
 * Abstract presenter for sending camera installation commands.
 *
 */
abstract class AbstractInstallationCommandsPresenter(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    val installationCommandManagerFactory: PresenterFactory,
    val installationInfo: PrerequisiteInstallationInfoWrapper,
    private val maxRetryCount: Int = NUM_RETRY_COUNT
) : AlarmPresenterImpl<SendInstallationCommandsView, LoginCommandHandler>(application, msaManager, requestProcessor),
        SendInstallationCommandsPresenter,
        WifiSettingsForm.ChannelListener,
        BaseWirelessCameraCommandsPresenter.ResultCallback,
        BaseWirelessCameraCommandsPresenter.InstallationListener,
        BaseWirelessCameraCommandsPresenter.ReplacementSource,
        ViewCallbacks.ViewDispatcher {

    /**
     * Assigned in onStart from installationInfo; any read before that throws
     * UninitializedPropertyAccessException, as do reads of the other lateinit fields below.
     */
    protected lateinit var installationInfoResponse: BaseInstallationInfoResponse

    /**
     * Created by the subclass in onStart; supplies the current command type, the connection info
     * and ping tests, and advanceCommand, resetCommandIndex and subscribeToActions drive the
     * command sequence.
     */
    protected lateinit var installationCommandQueueManager: CameraConnectionTester

    protected lateinit var selectedElvoRixItem: IntStringMap

    protected lateinit var parser: WifiListParser

    /**
     * Only assigned when showCurrentPage renders SETUP_NETWORK_PAGE; because navigateTo always
     * renders after pushing, it is set whenever that page is on top, which isInstalling relies on.
     */
    private lateinit var wifiProvisionerPageClients: List<CameraSetupOptions>

    /**
     * Throws if read before onStart assigns selectedElvoRixItem.
     */
    override fun getReplacements(): IntStringMap = selectedElvoRixItem

    /**
     * Reads the lazy decryptor, so one AesItemDecryptor is built on first use and reused for every
     * stored password afterwards.
     */
    private val wifiProvisioner
        get() = provisionerLazy.value

    /**
     * The network currently being configured; set by sendCommand or onCommandFailed and cleared to
     * null whenever stored credentials are reloaded.
     */
    private var selectedWifiNetworkItem: WifiNetworkListItem? = null

    protected var addingNetwork = false

    protected var showAddNetwork = false

    protected var currentSsid: String? = null

    /**
     * Last page id reported by the view through onProgressUpdate; advanceInstallationQueue
     * consumes a SETUP_NETWORK_PAGE value once and then resets it to null.
     */
    private var currentPage: PageState? = null

    /**
     * Not reset in onStart, so after the warning has been shown once, later startInstallation
     * calls on this presenter exit instead.
     */
    private var hasShownInitialPrompt = false

    /**
     * Counts consecutive required command records; any non-required record resets it.
     */
    private var retryCount: Int = 0

    /**
     * The top entry is the page on screen; emptied by clearWifiLists at each onStart.
     */
    private val pageStack = Stack<PageState>()

    /**
     * Replaced by an empty list in clearWifiLists; onCommandFailed indexes it by the clicked
     * position.
     */
    protected var wifiNetworkList: MutableList<WifiNetworkListItem> = ArrayList()
    /**
     * Stored credentials whose device type is SMART_GATEWAY or ACCESS_POINT;
     * otherStoredCredentials holds every other type, and sendCommand indexes both by position.
     */
    private var accessPointCredentials = mutableListOf<StoredWifiCredentials>()
    private var otherStoredCredentials = mutableListOf<StoredWifiCredentials>()

    private val provisionerLazy = lazy { createWifiProvisioner() }

    /**
     * Reports the top page's id; java.util.Stack.peek throws EmptyStackException if no page has
     * been pushed yet.
     */
    override fun getProgress(): Int = pageStack.peek().id

    /**
     * A new handler is returned on every call.
     */
    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    /**
     * This method should create a parser for scanning wifi networks.
     */
    abstract fun createParser(): WifiListParser

    /**
     * This method should return a CommandQueueManager.
     */
    abstract fun createCommandQueueManager(): CameraConnectionTester

    /**
     * This method should return the data for a provisioned wifi network.
     */
    abstract fun createProvisionItem(wirelessEncryptionProperties: List<WirelessEncryptionProperties>): IntStringMap

    abstract fun createInstallableModel(): InstallableModel

    abstract fun createWifiProvisionerClients(): List<CameraSetupOptions>

    /**
     * Only runs when the selected network has both an encryption and an algorithm; it takes the
     * first response entry whose siteSurveyIdentifier matches case-insensitively, and leaves the
     * map unchanged if none match.
     */
    private fun applyMatchingAlgorithm() {
        if (selectedWifiNetworkItem?.encryption != null && selectedWifiNetworkItem?.encryptionAlgorithm != null) {
            val foundAlgorithm =
                installationInfoResponse.encryptionAlgorithmPropertiesList.find { ssidsEqualIgnoreCase(selectedWifiNetworkItem?.encryptionAlgorithm?.siteSurveyIdentifier ?: "", it.siteSurveyIdentifier) }

            if (foundAlgorithm != null) {
                // Overwrites any earlier value under key 12; skipStep later clears the whole map.
                selectedElvoRixItem.put(12, foundAlgorithm.payloadValue)
            }
        }
    }

    /**
     * Same first-match lookup as applyMatchingAlgorithm, but against the encryption list, storing
     * under key 11.
     */
    private fun applyMatchingEncryption() {
        if (selectedWifiNetworkItem?.encryption != null) {
            val foundEncryption =
                installationInfoResponse.encryptionPropertiesList.find { ssidsEqualIgnoreCase(selectedWifiNetworkItem?.encryption?.siteSurveyIdentifier ?: "", it.siteSurveyIdentifier) }

            if (foundEncryption != null) {
                selectedElvoRixItem.put(11, foundEncryption.payloadValue)
            }
        }
    }

    /**
     * Compares case-insensitively using locale-independent rules, so "WPA2" and "wpa2" are equal.
     */
    private fun ssidsEqualIgnoreCase(ssid1: String, ssid2: String): Boolean {
        val loc = Locale.ROOT
        val mac1 = ssid1.lowercase(loc)
        val mac2 = ssid2.lowercase(loc)

        return mac1 == mac2
    }

    /**
     * New list instances are created rather than cleared, so lists handed to the view earlier are
     * not emptied.
     */
    private fun clearWifiLists() {
        wifiNetworkList = ArrayList()
        accessPointCredentials = ArrayList()
        otherStoredCredentials = ArrayList()
        pageStack.clear()
    }

    /**
     * Returns false and changes nothing when the view is detached or has no provisionDetails;
     * otherwise the view's entries overwrite same-key entries already in the map before the queue
     * resumes.
     */
    private fun submitWifiCredentials(): Boolean {
        val credentials = view?.provisionDetails
        if (credentials != null) {
            selectedElvoRixItem.putAll(credentials)
            resumeInstallation()
            return true
        }

        return false
    }

    private fun createWifiProvisioner(): ItemDecryptor {
        return AesItemDecryptor()
    }

    /**
     * currentPage is checked first: if the view last reported the network-setup page, that step is
     * skipped once and the marker cleared so the next call falls through to the other branches.
     */
    private fun advanceInstallationQueue() {
        if (currentPage == PageState.SETUP_NETWORK_PAGE) {
            skipStep()
            currentPage = null
        } else if (installationCommandQueueManager.currentCommandType == 6 && !isSelectingWifi()) {
            // With no stored networks and the add-network option enabled there is nothing to pick,
            // so the flow goes straight to the setup page via skipStep.
            if (hasStoredWifi() || !showAddNetwork) {
                navigateTo(PageState.SELECT_WIFI_PAGE)
            } else {
                skipStep()
            }
        } else {
            installationCommandQueueManager.subscribeToActions()
        }
    }

    fun isSelectingWifi(): Boolean {
        return pageStack.isNotEmpty() && pageStack.peek() == PageState.SELECT_WIFI_PAGE
    }

    /**
     * Each page also triggers its own loading; for example, the select-wifi page loads stored
     * credentials and may start a site survey before the lists are shown.
     */
    private fun showCurrentPage() {
        when (pageStack.peek()) {
            PageState.SELECT_WIFI_PAGE -> {
                Logger2.logVerbose("pushing select-wifi page")
                view?.showWifiPage()
                loadStoredWifiCredentials()
                updateWifiLists()
            }
            PageState.SETUP_NETWORK_PAGE -> {
                Logger2.logVerbose("pushing setup-network page")

                // Rebuilt every time the setup page is shown, so the subclass may return a
                // different client list per visit.
                wifiProvisionerPageClients = createWifiProvisionerClients()
                view?.showNetworkSetupPage()
                view?.setupNetworkSetupPage(
                    selectedWifiNetworkItem,
                    wifiProvisionerPageClients,
                    this,
                    view?.sharedCamera?.isDoorbellRecovering() == true,
                    installationInfoResponse)
            }
            PageState.LOADING_PAGE -> {
                Logger2.logVerbose("pushing loading page")
                view?.showCameraPage()
            }
            PageState.RESTART_PAGE -> {
                Logger2.logVerbose("pushing restart-installation page")
                view?.showCameraAddPage()
            }
            PageState.CONNECTING_TO_CAMERA_PAGE -> {
                Logger2.logVerbose("pushing connecting-to-camera page")
                view?.showAddDevicesPage()
                view?.updateDeviceStatus(createInstallableModel(), installationInfo.givenName)
            }
            PageState.NO_VALID_ACCESS_POINTS_PAGE -> {
                Logger2.logVerbose("pushing no valid access points page")
                view?.showSetupPage(installationInfoResponse.deviceWifiNameFormat)
            }
            else -> {}
        }
    }

    /**
     * Three outcomes: no stored networks and no site survey returns at once (updateWifiLists then
     * routes to the no-access-points page); no stored networks with site survey starts a scan
     * through sendNextCommand; otherwise the stored credentials are split by device type.
     */
    private fun loadStoredWifiCredentials() {
        if (view == null) return

        if (!hasStoredWifi() && !installationInfoResponse.supportsSiteSurvey) {
            Logger2.logVerbose("No stored wifi and does not support site survey, returning.")
            return
        }

        if (!hasStoredWifi()) {
            Logger2.logVerbose("No stored wifi. Initiating site survey.")
            sendNextCommand()
            return
        }

        // Clearing before refilling keeps repeated visits to the select page from duplicating
        // entries.
        accessPointCredentials.clear()
        otherStoredCredentials.clear()

        for (cred in installationInfoResponse.storedWifiCredentials) {
            if (cred.networkDeviceType != DeviceCategory2.SMART_GATEWAY && cred.networkDeviceType != DeviceCategory2.ACCESS_POINT) {
                otherStoredCredentials.add(cred)
            } else {
                accessPointCredentials.add(cred)
            }
        }

        selectedWifiNetworkItem = null
    }

    private fun updateWifiLists() {
        val view = view ?: return

        if (accessPointCredentials.isNotEmpty()) view.showSavedNetworks(accessPointCredentials)

        if (otherStoredCredentials.isNotEmpty()) view.showRecentNetworks(otherStoredCredentials)

        // Without site survey the scan list is hidden, and if no network is stored either, the
        // user cannot continue on this page.
        if(!installationInfoResponse.supportsSiteSurvey) {
            view.hideWifiContent()
            if(!hasStoredWifi()) navigateTo(PageState.NO_VALID_ACCESS_POINTS_PAGE)
        }

        if (showAddNetwork) view.hideWifiStatus()
    }

    /**
     * Clears the selected camera's deviceName only when the view is a DraleRoView, then asks the
     * view to restart with a fresh model.
     */
    override fun retryInstallation() {
        (view as? DraleRoView<*>)?.installingCameraList?.selectedCamera?.deviceName = null
        view?.restartInstallation(createInstallableModel())
    }

    override fun onResult(pingSuccessful: Boolean) {
        handlePingResult(pingSuccessful)
    }

    override fun onCancel() {
        navigateTo(PageState.SETUP_NETWORK_PAGE)
    }

    override fun onChannelValid() {
        view?.showNextTitle()
    }

    override fun onChannelInvalid() {
        view?.hideNextTitle()
    }

    /**
     * Pinging stops in both cases; only a successful ping moves on to the command calls, otherwise
     * the view shows its verify error and the flow waits.
     */
    open fun handlePingResult(wasPingSuccessful: Boolean) {
        installationCommandQueueManager.stopTests()
        if (wasPingSuccessful) {
            Logger2.logVerbose("Ping successful")
            startCommandCalls()
        } else {
            Logger2.logVerbose("Ping unsuccessful. showing no-connection prompt.")
            view?.showVerifyError()
        }
    }

    /**
     * Continues the installation command queue details once the wifi has been provisioned.
     */
    fun resumeInstallation() {
        installationCommandQueueManager.advanceCommand()
        advanceInstallationQueue()
    }

    /**
     * If the current top page's isNotWifiSetupStep is false, it is replaced rather than kept
     * underneath; a page equal to the new top is not pushed twice but is still re-rendered.
     */
    protected fun navigateTo(page: PageState) {
        if (pageStack.isNotEmpty() && !pageStack.peek().isNotWifiSetupStep) {
            pageStack.pop()
        }

        if (pageStack.isEmpty() || page != pageStack.peek()) {
            pageStack.push(page)
        }
        showCurrentPage()
    }

    fun refreshInstallationState() {
        advanceInstallationQueue()
    }

    /**
     * A non-empty navString becomes the next button's text; null or empty hides the button;
     * nothing happens when the view is detached.
     */
    override fun handleError(navString: String?) {
        view?.let {
            if (!navString.isNullOrEmpty()) {
                view?.setNextButtonText(navString)
            } else {
                view?.hideNextButton()
            }
        }
    }

    /**
     * Clears the shown Wi-Fi list before advancing, so results from a new scan replace the old
     * entries.
     */
    override fun sendNextCommand() {
        Logger2.logVerbose("scanNetworksButton clicked")
        view?.showWifiListEmpty()
        advanceInstallationQueue()
    }

    /**
     * networkDeviceType picks the list with the same rule used to split stored credentials, so
     * position must come from the list that matches that type; a null type selects
     * otherStoredCredentials.
     */
    override fun sendCommand(position: Int, networkDeviceType: DeviceCategory2?) {
        Logger2.logVerbose("Stored Wifi at position $position and of type ${networkDeviceType?.name} selected.")
        val selectedWifiNetwork = if (networkDeviceType != DeviceCategory2.SMART_GATEWAY &&
            networkDeviceType != DeviceCategory2.ACCESS_POINT) {
            otherStoredCredentials[position]
        } else {
            accessPointCredentials[position]
        }
        view?.showToast(selectedWifiNetwork.networkDeviceType.label)
        selectedWifiNetworkItem = WifiNetworkListItem().apply {
            wifiName = selectedWifiNetwork.ssid
        }

        // Lets try to find a matching encryption method
        for (enc in installationInfoResponse.encryptionPropertiesList) {
            // The first entry with an equal encryption type is used; with no match the item keeps
            // no encryption.
            if (selectedWifiNetwork.encryptionType == enc.encryption) {
                selectedWifiNetworkItem?.encryption = enc
                break
            }
        }

        // Lets try to find a matching encryption algorithm
        for (algo in installationInfoResponse.encryptionAlgorithmPropertiesList) {
            if (selectedWifiNetwork.algorithmType == algo.algorithm) {
                selectedWifiNetworkItem?.encryptionAlgorithm = algo
                break
            }
        }

        val encryptedPassword = selectedWifiNetwork.encryptedPassword
        val wifiPw = wifiProvisioner.decrypt(encryptedPassword)
        // If decryption hands back the input unchanged, selection stops here: no password is set
        // and the page stays where it is.
        if (wifiPw == encryptedPassword) return

        selectedWifiNetworkItem?.password = wifiPw
        selectedWifiNetworkItem?.isStoredWifi = true

        navigateTo(PageState.SETUP_NETWORK_PAGE)
    }

    /**
     * Clearing the map drops every value set earlier, including matched encryption payloads,
     * before a network is entered manually.
     */
    override fun skipStep() {
        Logger2.logVerbose("addNetworkButton clicked")
        selectedElvoRixItem.clear()
        addingNetwork = true
        navigateTo(PageState.SETUP_NETWORK_PAGE)
    }

    /**
     * Only acts while the setup-network page is on top; credentials are submitted and the queue
     * resumed before the page is finished and the loading page shown, and a missing submission
     * leaves everything as it was.
     */
    override fun onFinish() {
        if (pageStack.isNotEmpty() && pageStack.peek() == PageState.SETUP_NETWORK_PAGE ) {
            if (!submitWifiCredentials()) return
            view?.finishPage()
            navigateTo(PageState.LOADING_PAGE)
        }
    }

    /**
     * The first call only warns about disconnecting; any later call clears the selected camera
     * (for a DraleRoView) and leaves the installation.
     */
    override fun startInstallation() {
        if (!hasShownInitialPrompt) {
            view?.showDisconnectWarning()
            hasShownInitialPrompt = true
        } else {
            (view as? DraleRoView<*>)?.installingCameraList?.clearSelectedCamera()
            view?.exitInstallation()
        }
    }

    /**
     * The position indexes wifiNetworkList; encryption is matched before the algorithm, and the
     * algorithm is applied only if the chosen item already carries an encryption.
     */
    override fun onCommandFailed(position: Int) {
        view?.showToast("camNetwork")
        Logger2.logVerbose("WifiListItem clicked")
        selectedWifiNetworkItem = wifiNetworkList[position]
        applyMatchingEncryption()
        applyMatchingAlgorithm()

        val sharedCamera = view?.sharedCamera
        var recoveryInfo = sharedCamera?.doorbellRecoveryInfo

        // This means we are trying to recover a doorbell and we received recovery info.
        if (sharedCamera?.isDoorbellRecovering() == true && recoveryInfo != null) {
            view?.showPermissionRationale(recoveryInfo.messageHeader, recoveryInfo.advancedNetworkMessage)
        } else {
            navigateTo(PageState.SETUP_NETWORK_PAGE)
        }
    }

    /**
     * Order matters: the response must be set before the provision item is built from its
     * encryption list, and every lateinit used by showCurrentPage must be set before the first
     * navigateTo.
     */
    override fun onStart() {
        clearWifiLists()

        installationInfoResponse = installationInfo.installationInfoResponse

        installationCommandQueueManager = createCommandQueueManager()

        parser = createParser()

        selectedElvoRixItem = createProvisionItem(installationInfoResponse.encryptionPropertiesList)

        navigateTo(PageState.CONNECTING_TO_CAMERA_PAGE)

        addingNetwork = false

        view?.showLoadingDialog()

        // With ping checking on, progress continues through onResult and handlePingResult; without
        // it, command calls start only when connection info exists.
        if (installationInfo.checkCameraPing) {
            installationCommandQueueManager.startTests()
        } else if (installationCommandQueueManager.currentConnectionInfo != null) {
            startCommandCalls()
        } else {
            Logger2.logInfo("connection info is NULL")
            view?.showCameraAddPage()
        }
    }

    /**
     * Rewinds the command queue and stops pinging so nothing runs after the view detaches.
     */
    override fun onStop() {
        view?.hideLoadingDialog()
        installationCommandQueueManager.resetCommandIndex()
        installationCommandQueueManager.stopTests()
    }

    /**
     * Only records the page; advanceInstallationQueue reads it on its next call.
     */
    override fun onProgressUpdate(currentView: Int) {
        currentPage = PageState.fromId(currentView)
    }

    /**
     * Shows the loading page first so that the queue decisions below replace it when they
     * navigate.
     */
    fun startCommandCalls() {
        Logger2.logVerbose("Starting command calls")
        navigateTo(PageState.LOADING_PAGE)
        advanceInstallationQueue()
    }

    /**
     * Worked example with the default maxRetryCount of 1: the first required record raises
     * retryCount to 1 and refreshes; a second consecutive one resets it to 0 and shows the restart
     * page.
     */
    override fun onCommandReady(actionToTake: BaseWirelessCameraCommandsPresenter.CommandRecord) {
        if (actionToTake.isRequired) {
            if (retryCount < maxRetryCount) {
                retryCount++
                refreshInstallationState()
            } else {
                retryCount = 0
                navigateTo(PageState.RESTART_PAGE)
            }
        } else {
            retryCount = 0
            // Known ids go to their handlers with the record's name where one is passed; any other
            // id simply advances the queue.
            when (actionToTake.id) {
                -10 -> onSuccess()
                1 -> onMessage(actionToTake.name)
                4 -> onComplete()
                5 -> onStatusChanged(actionToTake.name)
                6 -> onError(actionToTake.name)
                7 -> onCameraAdded(actionToTake.name)
                else -> resumeInstallation()
            }
        }
    }

    /**
     * Any non-empty stack counts as installing, except the setup-network page when more than one
     * provisioner client was offered; an empty stack returns false.
     */
    override fun isInstalling(): Boolean {
        if (!pageStack.isEmpty()) {
            if (pageStack.peek() == PageState.SETUP_NETWORK_PAGE) {
                if (wifiProvisionerPageClients.size > 1) return false
            }

            return true
        }

        return false
    }

    /**
     * As a side effect, reaching the no-access-points page also runs startInstallation; peek
     * throws if the stack is empty.
     */
    override fun isComplete(): Boolean {
        if (pageStack.peek() == PageState.NO_VALID_ACCESS_POINTS_PAGE) {
            startInstallation()
            return true
        }
        return false
    }

    private fun hasStoredWifi(): Boolean {
        return installationInfoResponse.storedWifiCredentials.isNotEmpty()
    }

    companion object {
        /**
         * Default for maxRetryCount: one automatic refresh before the restart page.
         */
        const val NUM_RETRY_COUNT = 1
    }
}
