/*
 * Drives the step where the phone joins a device's own access point. It fetches installation info
 * for the camera or chime being installed, wraps it, builds a connection tester, and moves on when
 * a ping succeeds or the user continues. The fetch runs in a coroutine launched from
 * onViewCreated, which then creates the tester and refreshes the view. Until that finishes,
 * wrapper and connectionTester stay null, so refreshes and Continue do nothing. The final wrapper
 * is stored on the shared installing camera for the next screen.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.camera.ui.isCameraInfoFlagSet
import app.jallenix.wizard.CommandHelperWrapper
import app.jallenix.wizard.ConnectionMode
import app.jallenix.wizard.DeviceBrand
import app.jallenix.wizard.DeviceKind
import app.capability.DeviceCapabilities
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.model4.IntStringMap
import app.store2.ResponseCache
import app.util2.AppInfo
import app.util4.Logger2
import app.video.install.DraleRoStateModule
import dralero.presenter.InstallationInfoPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingVideoDeviceInfo
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PrerequisiteInstallationInfoWrapper
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.DeviceAccessPointView
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.BaseInstallationInfoResponse
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoInfoResponse
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceInstallationInfoResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import kotlinx.coroutines.launch

class DeviceAccessPointPresenterImpl(
    application: AlarmAppContract,
    private val installingVideoDeviceInfo: InstallingVideoDeviceInfo?,
    private val installationCommandManagerFactory: PresenterFactory,
    private val pointToStaging: Boolean = false,
    private val dependencyProvider: DraleRoStateModule = DraleRoStateModule(),
) : AlarmPresenterImpl<DeviceAccessPointView, LoginCommandHandler>(
    application,
    dependencyProvider.createMsaManager(),
    dependencyProvider.createMenuStateProvider()
), DeviceAccessPointPresenter,
    BaseWirelessCameraCommandsPresenter.ResultCallback,
    BaseWirelessCameraCommandsPresenter.ReplacementSource {
    private var wrapper: PrerequisiteInstallationInfoWrapper? = null
    /**
     * Null until the fetch coroutine creates it. It is stopped on each ping result and in onStop,
     * and started again by updateView.
     */
    private var connectionTester: CameraConnectionTester? = null

    // The first view update after the view is created does not start the connection check
    private var skipConnectionCheck = true

    /**
     * Resolved per customer when the presenter is constructed. Values from
     * installingVideoDeviceInfo, when given, replace the model and serial number, and the install
     * status is set to AP mode in every case.
     */
    private val sharedInstallingCamera: SharedInstallingCamera =
        dependencyProvider.getCurrentInstallingCamera(mAlarmApplication.customerId).also { camera ->
            installingVideoDeviceInfo?.let {
                camera.installableModel = it.installableModel
                camera.serialNumber = it.deviceName
            }
            camera.setInstallStatus(ConnectionMode.AP_MODE)
        }

    private val installationInfoPresenter: InstallationInfoPresenter by lazy {
        dependencyProvider.provideInstallationFlow(mAlarmApplication)
    }

    override fun getReplacements(): IntStringMap {
        return IntStringMap()
    }

    override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    override fun attachView(view: DeviceAccessPointView, viewProperties: DeviceCapabilities) {
        super.attachView(view, viewProperties)
        // attachView resumes the installation-info presenter and onBindComplete pauses it, so it
        // is active only between these two callbacks.
        installationInfoPresenter.onResume()
    }

    override fun onBindComplete() {
        super.onBindComplete()
        installationInfoPresenter.onPause()
    }

    override fun onReady() {
        super.onReady()
        updateView()
    }

    private fun updateView() {
        // Does nothing while the wrapper is null, so a refresh before the fetch completes neither
        // draws the screen nor pings.
        wrapper?.let { wrapper ->
            view?.showProgress()
            view?.showWifiName(wrapper.wifiNameFormat)
            if (isDraleRo() && wrapper.installableModel.installMethod === DeviceBrand.SKYBELL) {
                view?.showSerialNumberInstructions()
            }
            if (wrapper.installableModel.group === DeviceKind.CHIME) {
                showChimeInstructionsIfNeeded()
            }
            // The first refresh only uses up the flag. Every later refresh re-enables the Wi-Fi
            // manager and restarts the tests.
            if (skipConnectionCheck) {
                skipConnectionCheck = false
            } else {
                view?.enableWifiManager()
                Logger2.logVerbose("checking connection with camera")
                connectionTester?.startTests()
            }
        }
    }

    override fun onWifiSettingsClicked() {
        if (AppInfo.isDebugMode()) {
            view?.launchWifiSettingsPanel()
        } else {
            view?.openWifiSettings()
        }
    }

    override fun onCreate() {
        super.onCreate()
        clearInstallationResponses()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with updateView: the Wi-Fi manager and the tests stop here and start again only on
        // a later refresh that is not skipped.
        view?.disableWifiManager()
        connectionTester?.stopTests()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Reset on every view creation, so the next refresh, whether from the coroutine below or
        // otherwise, only draws the screen.
        skipConnectionCheck = true
        // Fetches only while no wrapper exists; on a recreated view the existing wrapper and
        // tester are kept.
        if (wrapper == null) {
            presenterScope.launch {
                handleInstallationInfo(fetchInstallationInfo())
                createConnectionTester()
                updateView()
            }
        }
    }

    override fun onResult(wasPingSuccessful: Boolean) {
        onPingResult(wasPingSuccessful)
    }

    /**
     * Any ping result stops the tests, and only a success moves on, with shouldPing false. A
     * failed ping leaves the screen as it is until updateView restarts the tests.
     */
    fun onPingResult(wasPingSuccesful: Boolean) {
        connectionTester?.stopTests()
        if (wasPingSuccesful) {
            Logger2.logVerbose("Ping successful, going to next screen")
            moveToNextScreen(false)
        }
    }

    override fun onContinueClicked() {
        val wrapper = wrapper
        val connectionTester = connectionTester
        // Continue is ignored until both the fetch and the tester creation have finished. This
        // user path passes shouldPing true, unlike the automatic path after a successful ping.
        if (wrapper != null && connectionTester != null) {
            moveToNextScreen(true)
        }
    }

    private fun handleInstallationInfo(baseInstallationInfo: BaseInstallationInfoResponse) {
        val model = sharedInstallingCamera.installableModel
        val deviceHotspotName = baseInstallationInfo.deviceSpecificNetworkInformation
        val deviceName = sharedInstallingCamera.deviceName
        val connectionInfo =
            if (baseInstallationInfo.potentialConnectionInfo.isEmpty()) null else baseInstallationInfo.potentialConnectionInfo[0] as PotentialConnectionInfo
        wrapper = PrerequisiteInstallationInfoWrapper(
            baseInstallationInfo,
            model,
            deviceHotspotName,
            deviceName,
            false,
            connectionInfo
        )
    }

    private fun clearInstallationResponses() {
        val responseCache: ResponseCache = mAlarmApplication
        responseCache.apply {
            clearResponses(GetDraleRoInfoResponse::class.java)
            clearResponses(GetDeviceInstallationInfoResponse::class.java)
        }
    }

    private fun createConnectionTester() {
        val wrapperCopy = wrapper
        val firstPingFromInfoResponse =
            wrapperCopy?.installationInfoResponse?.isCameraInfoFlagSet ?: false
        // The presenter itself is handed over twice. It implements ResultCallback, whose onResult
        // forwards to onPingResult, and ReplacementSource, which returns an empty map.
        connectionTester = installationCommandManagerFactory.createFromWrapper(
            wrapperCopy,
            CommandHelperWrapper(this, null, this),
            null,
            firstPingFromInfoResponse
        )
    }

    private suspend fun fetchInstallationInfo(): BaseInstallationInfoResponse {
        // Chimes get device installation info looked up by device name and model name. Every other
        // kind builds an installing-camera state with pointToStaging and asks for DraleRo info
        // instead.
        return if (sharedInstallingCamera.installableModel.group === DeviceKind.CHIME) {
            installationInfoPresenter.getDeviceInstallationInfo(
                sharedInstallingCamera.deviceName, sharedInstallingCamera.modelName
            )
        } else {
            val installingCameraState =
                dependencyProvider.provideInstallingCameraState(sharedInstallingCamera, pointToStaging)
            installationInfoPresenter.getDraleRoInfo(installingCameraState)
        }
    }

    private fun isDraleRo(): Boolean {
        return wrapper?.installableModel is CameraModel
    }

    private fun moveToNextScreen(shouldPing: Boolean) {
        // Records whether the next step should still check the ping: true from Continue, false
        // after a successful ping.
        wrapper?.checkCameraPing = shouldPing
        // The wrapper's connection info is replaced only when the tester holds a current one.
        connectionTester?.currentConnectionInfo?.also { connectionInfo ->
            wrapper?.connectionInfoToUse = connectionInfo
        }
        sharedInstallingCamera.prerequisiteInfo = wrapper
        view?.openSendInstallationCommands(wrapper)
    }

    private fun showChimeInstructionsIfNeeded() {
        // Only a GetDeviceInstallationInfoResponse carries the chime instructions, and
        // fetchInstallationInfo returns that type for chimes. Any other response only logs and
        // returns.
        val deviceInstallInfo =
            wrapper?.installationInfoResponse as? GetDeviceInstallationInfoResponse
        if (deviceInstallInfo == null) {
            Logger2.logVerbose("Unable to get the deviceInstallationInfoResponse when fetching the custom instruction message for the chimes")
            return
        }
        view?.showChimeInstructions(deviceInstallInfo.deviceAPConnectInstruction)
    }
}
