/*
 * Installation-command presenter for devices whose installable model is a DeviceModel, filling in
 * the hooks of AbstractInstallationCommandsPresenter. The parser, command queue manager and
 * provisioning item are all built from the model's install method. The queue manager is created
 * with its last flag fixed to false. The Wi-Fi list arrives through `onError`, the MAC through
 * `onMessage`, and `onComplete` names the device and moves to configuration. `onSuccess`,
 * `onCameraAdded` and `onStatusChanged` only log, because those command actions are not expected
 * for this flow.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.core2.AlarmAppContract
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.DeviceModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PrerequisiteInstallationInfoWrapper
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties
import installoptions.AddNetworkOptions
import installoptions.BasicOptions
import setupoptions.CameraSetupOptions
import app.camera.ui.InstallationCommandUtils
import app.jallenix.wizard.CommandHelperWrapper
import app.util4.Logger2
import app.ambient.data.SystemGroupStore
import app.torvavio.RequestClient
import app.jallenix.WifiListParser

@StabilityInferred(parameters = 0)
class SendDeviceInstallationCommandsPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    installationCommandManagerFactory: PresenterFactory,
    installationInfo: PrerequisiteInstallationInfoWrapper) : AbstractInstallationCommandsPresenter(
        application,
        msaManager,
        requestProcessor,
        installationCommandManagerFactory,
        installationInfo
) {
    /**
     * Acts only while the Wi-Fi selection step is active; at any other step the result string is
     * dropped.
     */
    override fun onError(resultString: String) {
        if (isSelectingWifi()) {
            wifiNetworkList = parser.parseWifiNetworks(resultString).toMutableList()
            view?.apply {
                // An empty parse shows the list together with its page instead of an empty network
                // list; any networks found are shown with the flag set to true.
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

    /**
     * Passes this presenter into all three slots of CommandHelperWrapper, so command callbacks
     * come back to the overrides in this class.
     */
    override fun createCommandQueueManager(): CameraConnectionTester =
        installationCommandManagerFactory.createResponseHandler(
            installationInfoResponse,
            CommandHelperWrapper(this, this, this),
            createInstallableModel().installMethod,
            installationInfo.connectionInfoToUse,
            false
        )

    override fun createProvisionItem(wirelessEncryptionProperties: List<WirelessEncryptionProperties>) = InstallationCommandUtils.getElvoRixItem(
        createInstallableModel().installMethod,
        wirelessEncryptionProperties
    )

    override fun onSuccess() {
        Logger2.logDebug(
            "Command action DISPLAY_WIRELESS_NETWORKS_ACTION received for device installation command which is not expected"
        )
    }

    override fun createWifiProvisionerClients(): List<CameraSetupOptions> {
        return mutableListOf<CameraSetupOptions>().apply {
            // Exactly one option is ever added, chosen by addingNetwork.
            if(addingNetwork) {
                add(AddNetworkOptions())
            } else {
                add(BasicOptions())
            }
        }
    }

    override fun onCameraAdded(resultString: String) {
        Logger2.logDebug(
            "Command action PARSE_SYSTEM_FIRMWARE_VERSION received for device installation command which is not expected"
        )
    }

    override fun onStatusChanged(resultString: String) {
        Logger2.logDebug(
            "Command action PARSE_RESPONSE received for device installation command which is not expected"
        )
    }

    override fun onComplete() {
        Logger2.logInfo("Completed sending all installation commands")

        // Prefers `currentSsid`, which `onMessage` fills from `parser.parseMac`; when it is null
        // or "" the model's `macAddress` is used instead.
        val naming = if (currentSsid.isNullOrEmpty()) {
            createInstallableModel().macAddress
        } else {
            currentSsid
        }

        // With no identifier from either source, the flow falls back to the camera-add page and
        // skips naming and configuration.
        if (naming.isNullOrEmpty()) {
            Logger2.logDebug("The Mac-address is not available to set the identifier on the device")

            view?.showCameraAddPage()
        } else {
            // A null view skips both steps; a null `sharedCamera` skips only the naming, and
            // navigation still happens.
            view?.let { view ->
                view.sharedCamera?.setDeviceName(naming)

                view.navigateToConfigure(selectedElvoRixItem.get(3))
            }
        }
    }

    /**
     * The cast throws ClassCastException if the wrapped model is not a DeviceModel; every builder
     * above calls this to get the install method.
     */
    override fun createInstallableModel() = installationInfo.installableModel as DeviceModel

    override fun onMessage(resultString: String) {
        // Stores the parsed value and then resumes the paused command sequence; the value is read
        // later by `onComplete`.
        currentSsid = parser.parseMac(resultString)
        resumeInstallation()
    }
}
