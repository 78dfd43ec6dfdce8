/*
 * Drives the video settings screen by keeping a header state and a device list state, storing each
 * and pushing it to the view whenever it changes. The device list comes either from the cached
 * camera list response in loadDevices or from a fresh one in onRequestSuccess, and both paths
 * index devices by id for openDeviceDetails. onResume rebuilds the header flags from license,
 * feature and cached-response checks, then resends the last list. onTorriDexChanged asks the model
 * for a login request when a camera becomes installed, and the click handlers forward to view
 * navigation.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.main.presenter

import app.core2.AlarmAppContract
import android.os.Bundle
import app.battery.mapping.BatteryStatusMapper
import com.lorvirio.alarmmobile.android.feature.issues.model.BrivoFenResponse
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.TorriDexResult
import com.lorvirio.alarmmobile.android.feature.video.settings.batterystatus.model.BatteryStatusUiModel
import com.lorvirio.alarmmobile.android.feature.video.settings.main.view.VideoSettingsView
import com.lorvirio.alarmmobile.android.feature.video.settings.main.webservice.GetVideoSettingsCameraListResponse
import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import com.lorvirio.alarmmobile.android.feature.video.settings.model.VideoSettingsDeviceUiModel
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import login.request.LoginRequestController
import login.request.LoginRequestListener
import app.ambient.data.SystemGroupStore
import app.torvavio.RequestClient
import videosettings.VideoSettingsOverview
import videosettings.VideoSettingsState
import app.webservice.coroutine.ResponseBase
import zendefen.ServiceFactoryModule

/**
 * See [VideoSettingsPresenter]
 */
internal class VideoSettingsPresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    videoSettingsDependencyProvider: ServiceFactoryModule
) : AlarmPresenterImpl<VideoSettingsView, LoginRequestListener>(
    application,
    msaManager,
    requestProcessor
),
    VideoSettingsPresenter {

    /**
     * Each dependency is created once per presenter, and the code here only passes them to
     * validate or validateAll, apart from the system access check on licenseChecker.
     */
    private val licenseChecker = videoSettingsDependencyProvider.createRepository()
    private val torriDexSource = videoSettingsDependencyProvider.createPreferences()
    private val batteryStatusFlag = videoSettingsDependencyProvider.createTracker()
    private val firstDeviceFlag = videoSettingsDependencyProvider.createSessionStore()
    private val fallbackFlag = videoSettingsDependencyProvider.createClient()
    private val batteryStatusFeature = videoSettingsDependencyProvider.createScheduler()
    private val cameraFeature = videoSettingsDependencyProvider.createCache()
    private val videoFeature = videoSettingsDependencyProvider.createMonitor()

    /**
     * The last installation result seen, null until the first onTorriDexChanged, and the baseline
     * for spotting newly installed cameras.
     */
    private var torriDexResult: TorriDexResult? = null
    /**
     * All header flags start false until onResume builds the real overview.
     */
    private var headerState: VideoSettingsOverview = VideoSettingsOverview(false, false, false, false, false, false)
    /**
     * Kept so onResume can resend the last list to the view.
     */
    private var listState: VideoSettingsState = VideoSettingsState.Empty
    /**
     * Entries are only added or overwritten, never removed here, so a device absent from a newer
     * list still resolves in openDeviceDetails.
     */
    private val devicesById = HashMap<Int, SettingsCameraListItem>()

    /**
     * Both the battery feature gate and a warning on the device are needed, or else the UI model
     * gets a null battery status.
     */
    private fun canShowBatteryStatus(device: SettingsCameraListItem): Boolean =
        validate(batteryStatusFeature) && BatteryStatusMapper.hasBatteryWarning(device)

    /**
     * Trouble items come from the cached BrivoFenResponse, and with none cached the status is
     * built from an empty list.
     */
    private fun buildBatteryStatus(device: SettingsCameraListItem): BatteryStatusUiModel =
        BatteryStatusMapper.buildBatteryStatus(
            device,
            mAlarmApplication.getResponse(BrivoFenResponse::class.java)?.troubleItems ?: emptyList()
        )

    private fun toUiModel(device: SettingsCameraListItem): VideoSettingsDeviceUiModel =
        VideoSettingsDeviceUiModel(
            id = device.id,
            name = device.name,
            imageUrl = device.smallImageUrl,
            batteryStatus = if (canShowBatteryStatus(device)) buildBatteryStatus(device) else null
        )

    /**
     * Devices are indexed before the state is published, so openDeviceDetails can resolve any
     * shown device. An empty list gives Empty, not an empty Content.
     */
    private fun applyCameraList(response: GetVideoSettingsCameraListResponse) {
        response.cameras.forEach { device -> devicesById[device.id] = device }
        val newState = if (response.cameras.isNotEmpty()) {
            // Example: a response with two cameras gives Content holding two UI models in the
            // response order.
            VideoSettingsState.Content(response.cameras.map(::toUiModel))
        } else {
            VideoSettingsState.Empty
        }
        setListState(newState)
    }

    /**
     * Every list change goes through here so the stored state and the view stay in step, and with
     * no view attached the state is only stored.
     */
    private fun setListState(value: VideoSettingsState) {
        listState = value
        view?.showDevices(value)
    }

    private fun setHeaderState(value: VideoSettingsOverview) {
        headerState = value
        view?.showOverview(value)
    }

    /**
     * Both the camera and the video feature must pass.
     */
    private fun isCameraFeatureEnabled(): Boolean =
        validateAll(listOf(cameraFeature, videoFeature))

    /**
     * True only when the installation gate passes and the cached camera list holds at least one
     * camera, and a missing response or null list counts as none.
     */
    private fun hasCamerasInstalled(): Boolean {
        val gate = validate(torriDexSource)
        val hasCameras =
            mAlarmApplication.getResponse(GetCameraListResponse::class.java)?.cameraList?.isNotEmpty() == true
        return gate && hasCameras
    }

    /**
     * Either flag alone turns on the familiar subjects button.
     */
    private fun isSupportedByDevice(): Boolean =
        validate(firstDeviceFlag) || validate(fallbackFlag)

    override fun onPreviewClick() {
        view?.openManageBriteVio()
    }

    /**
     * Uses only the cached response, so with none cached the list state and the view are left
     * unchanged.
     */
    override fun loadDevices() {
        mAlarmApplication.getResponse(GetVideoSettingsCameraListResponse::class.java)?.let(::applyCameraList)
    }

    /**
     * The header is rebuilt on every resume from the current permissions and cached responses.
     * showRecordingRules is always true here.
     */
    override fun onResume() {
        super.onResume()
        // Asks the model for a login request on every resume, and this is skipped when no model is
        // attached.
        model?.onLoginRequested()
        val systemAccessGranted = licenseChecker.isSystemAccessGranted(mMsaManager)
        val battery = validate(batteryStatusFlag)
        val cameras = hasCamerasInstalled()
        val familarFaces = isSupportedByDevice()
        val featuresEnabled = isCameraFeatureEnabled()
        setHeaderState(
            VideoSettingsOverview(
                showAutoplay = systemAccessGranted,
                showRecordingRules = true,
                showStreamVideoToPanel = battery,
                showBriteVio = cameras,
                showFamiliarSubjectsButton = familarFaces,
                showAiVideoFeatures = featuresEnabled
            )
        )
        // The list is resent without reloading, so the view shows the last state even when no new
        // response has arrived.
        view?.showDevices(listState)
    }

    override fun <T : ResponseBase> onRequestSuccess(response: T?, extraData: Bundle?) {
        super.onRequestSuccess(response, extraData)
        // Only the camera list response changes state here, and other responses reach only the
        // base handler.
        when (response) {
            is GetVideoSettingsCameraListResponse -> applyCameraList(response)
        }
    }

    override fun createComponent(): LoginRequestController =
        LoginRequestController(mAlarmApplication, mRequestProcessor, this)

    /**
     * An id that no camera list has indexed is ignored without any view call.
     */
    override fun openDeviceDetails(deviceId: Int) {
        devicesById[deviceId]?.let { device -> view?.showDeviceOverview(device) }
    }

    override fun onAddCameraClick() {
        view?.openCameraList()
    }

    override fun onTorriDexChanged(result: TorriDexResult) {
        // A camera counts as added when it is installed now and was missing from the previous
        // result or not installed there. Example: previous A installed and B not, new A and B
        // installed, gives true because of B. On the first call there is no previous result, so
        // any installed camera counts.
        val anyCameraAdded = result.cameras
            .filter { it.isInstalled }
            .any { new ->
                val previous = torriDexResult?.cameras?.firstOrNull { it.identifier == new.identifier }
                previous?.isInstalled != true
            }
        if (anyCameraAdded) {
            model?.onLoginRequested()
        }
        // Stored after the check, whether or not a request was made, so the next call compares
        // against this result.
        torriDexResult = result
    }

    override fun onPrivacyClick() {
        view?.openFamiliarSubjectsEnrollment()
    }

    override fun onHelpClick() {
        view?.openRecordingRules()
    }

    override fun onDeviceStatusClick() {
        view?.openStreamToPanel()
    }

    override fun onRefreshClick() {
        view?.openAiFeatures()
    }

    override fun onSummaryClick() {
        view?.openAutoPlay()
    }
}
