/*
 * Installation-command presenter for CameraModel installs, filling in the hooks of
 * AbstractInstallationCommandsPresenter with rules from a GetDraleRoInfoResponse. Scanned Wi-Fi
 * networks are filtered against `unsupportedSsidFormats`, a firmware exception list decides
 * `showAddNetwork`, and the response's `useAlternateSecurityProvider` is passed to the command
 * queue manager. The provisioning options depend on whether a network is being added and whether
 * the install method is `DeviceBrand.SKYBELL`. On completion the camera is named from the invite
 * token, or from the parsed MAC value when there is no token, and the view moves to configuration.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.core2.AlarmAppContract
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PrerequisiteInstallationInfoWrapper
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoInfoResponse
import installoptions.AddNetworkOptions
import installoptions.BasicOptions
import app.camera.install.DefaultCameraOptions
import app.camera.install.EncryptedCameraOptions
import setupoptions.CameraSetupOptions
import app.camera.install.SecureCameraOptions
import app.camera.install.WirelessCameraOptions
import app.camera.ui.InstallationCommandUtils
import app.jallenix.wizard.CommandHelperWrapper
import app.jallenix.wizard.DeviceBrand
import app.jallenix.wizard.PageState
import app.util4.Logger2
import app.ambient.data.SystemGroupStore
import app.torvavio.RequestClient
import app.jallenix.WifiListParser
import app.model4.IntStringMap

@StabilityInferred(parameters = 0)
internal class SendDraleRoCommandsPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    installationCommandManagerFactory: PresenterFactory,
    installationInfo: PrerequisiteInstallationInfoWrapper
): AbstractInstallationCommandsPresenter(
    application,
    msaManager,
    requestProcessor,
    installationCommandManagerFactory,
    installationInfo
) {

    /**
     * Recast on each read, so it throws ClassCastException whenever the base response is not a
     * GetDraleRoInfoResponse; every helper below depends on it.
     */
    val draleRoInfo: GetDraleRoInfoResponse
        get() = installationInfoResponse as GetDraleRoInfoResponse
    
    /**
     * True only when the SSID contains none of the formats, using case-sensitive substring tests;
     * an empty format list allows every SSID. For example, with formats ["-setup"], "Home-setup"
     * is rejected and "Home" is kept.
     */
    private fun isSsidAllowed(unwantedSsidFormats: List<String>, ssid: String) =
        unwantedSsidFormats.all { exception: String ->
            !ssid.contains(exception)
        }

    /**
     * Needs an exact string match; a null exception list or no match gives false.
     */
    private fun isFirmwareExcepted(firmwareVersion: String): Boolean {
        draleRoInfo.firmwareExceptionList?.forEach {
            if(it.firmwareVersion == firmwareVersion) {
                return true
            }
        }
        return false
    }
    
    private fun removeUnwantedNetworks() {
        val unwantedSSIDs = draleRoInfo.unsupportedSsidFormats
        // An explicit iterator removes entries in place from the mutable `wifiNetworkList` while
        // it is walked.
        val iterator = wifiNetworkList.iterator()
        while (iterator.hasNext()) {
            if (!isSsidAllowed(unwantedSSIDs, iterator.next().wifiName)) {
                iterator.remove()
            }
        }
    }

    override fun onError(resultString: String) {
        if (isSelectingWifi()) {
            wifiNetworkList = parser.parseWifiNetworks(resultString).toMutableList()
            // Filtering runs before the empty check, so a scan whose networks are all rejected
            // takes the same path as an empty scan.
            removeUnwantedNetworks()
            view?.apply {
                // With every network filtered out, the retry link and the no-networks row are shown.
                if(wifiNetworkList.isEmpty()) {
                    showWifiList()
                    showWifiListPage()
                } else {
                    showWifiNetworks(wifiNetworkList, true)
                }
            }
        }
    }

    override fun createParser(): WifiListParser = InstallationCommandUtils.getCommandResponseParser(
        createInstallableModel().installMethod,
        installationInfoResponse.encryptionPropertiesByName,
        installationInfoResponse.encryptionAlgorithmPropertiesByName
    )

    override fun createCommandQueueManager(): CameraConnectionTester {
        return installationCommandManagerFactory.createResponseHandler(
            installationInfoResponse,
            CommandHelperWrapper(this, this, this),
            createInstallableModel().installMethod,
            installationInfo.connectionInfoToUse,
            draleRoInfo.useAlternateSecurityProvider
        )
    }

    override fun createProvisionItem(wirelessEncryptionProperties: List<WirelessEncryptionProperties>): IntStringMap {
        return InstallationCommandUtils.getElvoRixItem(
            createInstallableModel().installMethod,
            wirelessEncryptionProperties
        )
    }

    override fun onSuccess() {
        view?.apply {
            // Unlike `onError`, an empty list here shows only the Wi-Fi list and not its page;
            // otherwise the flag passed with the networks is false only for SKYBELL.
            if(wifiNetworkList.isEmpty()) {
                showWifiList()
            } else {
                val installMethod = createInstallableModel().installMethod
                showWifiNetworks(wifiNetworkList, (installMethod != DeviceBrand.SKYBELL))
            }
        }
    }

    override fun createWifiProvisionerClients(): List<CameraSetupOptions> {
        return mutableListOf<CameraSetupOptions>().apply {
            val installMethod = createInstallableModel().installMethod
            val isSkybell = installMethod == DeviceBrand.SKYBELL

            // Gives four cases: SKYBELL adding a network gets DefaultCameraOptions and
            // EncryptedCameraOptions; SKYBELL otherwise gets WirelessCameraOptions and
            // SecureCameraOptions; others adding a network get AddNetworkOptions; all remaining
            // cases get BasicOptions. SKYBELL always gets two options and every other method gets
            // one.
            if(addingNetwork && isSkybell) {
                add(DefaultCameraOptions())
                add(EncryptedCameraOptions())
            } else {
                when {
                    isSkybell -> {
                        add(WirelessCameraOptions())
                        add(SecureCameraOptions())
                    }
                    addingNetwork -> add(AddNetworkOptions())
                    else -> {
                        add(BasicOptions())
                    }
                }
            }
        }
    }

    override fun onCameraAdded(resultString: String) {
        // The parsed string is looked up in the firmware exception list, and the result sets
        // `showAddNetwork` before the paused commands resume.
        showAddNetwork = isFirmwareExcepted(parser.parseSsid(resultString))
        resumeInstallation()
    }

    override fun onStatusChanged(resultString: String) {
        // Advances the queue before the list is replaced, then the Wi-Fi page is opened with the
        // newly parsed networks; a null parse leaves the list empty. Networks are not filtered on
        // this path.
        installationCommandQueueManager.advanceCommand()
        wifiNetworkList.clear()
        parser.parseWifiNetworks(resultString)?.let { wifiNetworkList.addAll(it) }
        navigateTo(PageState.SELECT_WIFI_PAGE)
    }

    override fun onComplete() {
        Logger2.logInfo("Completed sending all installation commands")

        val commandCamera = view?.sharedCamera

        // An invite token that is null or "" falls back to `currentSsid`, which `onMessage` fills
        // from `parser.parseMac`.
        val cameraName = with(draleRoInfo.inviteToken) {
            if(isNullOrEmpty()) {
                currentSsid
            } else  {
                this
            }
        }

        // Only logs: naming and navigation below still run when both sources are empty, unlike the
        // DeviceModel presenter, which switches to the camera-add page.
        if (cameraName.isNullOrEmpty()) {
            Logger2.logDebug("Neither invite-token nor Mac-address is available to set the identifier on the camera")
        }

        commandCamera?.setDeviceName(cameraName)

        view?.navigateToConfigure(selectedElvoRixItem.get(3))
    }

    /**
     * The cast throws ClassCastException when the wrapped model is not a CameraModel.
     */
    override fun createInstallableModel() = installationInfo.installableModel as CameraModel

    override fun onMessage(resultString: String) {
        currentSsid = parser.parseMac(resultString)
        resumeInstallation()
    }
}
