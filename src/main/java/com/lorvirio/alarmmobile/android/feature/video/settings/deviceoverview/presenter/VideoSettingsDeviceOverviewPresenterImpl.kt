/*
 * The device comes either from the input or from a fetch of the video settings camera list by the
 * input's id, and the state flow holds it. onStart fetches only when nothing is loaded, then
 * starts all section collectors in one job that onStop cancels. Rename and delete go to the model,
 * and their success and error handlers report back. Most click and toggle overrides just forward
 * to a handler that opens a view screen by device id. A view or model that is not there makes any
 * call skip quietly.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.devices.ui.BatteryStatus
import app.overview.model.DeviceOverviewAutomation
import app.overview.model.DeviceOverviewDeviceDetails
import app.overview.model.DeviceOverviewSettings
import app.torvavio.RequestClient
import app.video.clips.TroubleMapper
import com.lorvirio.alarmmobile.android.feature.video.settings.batterystatus.model.BatteryStatusUiModel
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.model.DeviceOverviewInput
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.model.NetworkInfo
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.view.VideoSettingsDeviceOverviewView
import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import device.status.LastUpdateState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import rennotec.CameraSettingsClient
import rennotec.RennoTecImpl
import app.devicecache.DeviceCacheImpl
import rules.PresenterRules
import signal.SignalStrengthState

/**
 * Presenter of the device overview screen. It holds the device being shown as a [ViewState]; each
 * section of the screen (name, settings, automation, battery, signal strength, device status) is a
 * flow mapped from the loaded device, collected while the screen is started. A deletion is an
 * [DeletionOutcome] that closes the screen once the device is gone.
 */
class VideoSettingsDeviceOverviewPresenterImpl internal constructor(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val permissions: Permissions,
    private val input: DeviceOverviewInput,
    private val rules: PresenterRules,
) : AlarmPresenterImpl<VideoSettingsDeviceOverviewView, CameraSettingsClient>(application, msaManager, requestProcessor),
    VideoSettingsDeviceOverviewPresenter {

    /** What the user may do with the device; every action is allowed unless a flag says otherwise. */
    class Permissions(val canRename: Boolean = true, val canRemove: Boolean = true)

    /**
     * Loading until a device is found. Error when the camera list has no device with this id.
     * Loaded otherwise.
     */
    sealed class ViewState {
        object Loading : ViewState()

        object Error : ViewState()

        data class Loaded(val device: SettingsCameraListItem) : ViewState()
    }

    /**
     * invokeOnDeviceDeleted emits Deleted, and an error from the delete request emits Failed.
     */
    sealed class DeletionOutcome {
        object Deleted : DeletionOutcome()

        object Failed : DeletionOutcome()
    }

    /**
     * Builds the client the base presenter works with, and hands this presenter to it as well.
     */
    override fun createComponent(): CameraSettingsClient =
        RennoTecImpl(mAlarmApplication, mRequestProcessor, this, DeviceCacheImpl)

    /**
     * Starts as Loaded when the input already carries a device, so onStart skips the fetch.
     * Otherwise it stays Loading until loadDevices finishes.
     */
    private val state = MutableStateFlow<ViewState>(
        (input as? DeviceOverviewInput.Device)?.let { ViewState.Loaded(it.device) } ?: ViewState.Loading,
    )
    /**
     * The one-slot buffer lets tryEmit succeed from a non-suspending handler while the collector
     * is busy. With no replay, an outcome emitted while the screen is stopped reaches no
     * collector.
     */
    private val deletions = MutableSharedFlow<DeletionOutcome>(extraBufferCapacity = 1)
    /**
     * The job of the section collectors started in onStart. onStop and unsubscribeFromDevice
     * cancel it.
     */
    private var sections: Job? = null

    /** The device shown; only read once the state is [ViewState.Loaded]. */
    val currentDevice: SettingsCameraListItem
        get() = (state.value as ViewState.Loaded).device

    /**
     * Taken from the input rather than from the loaded device, so it is known before loading ends.
     */
    private val deviceId: Int
        get() = input.deviceId

    /**
     * Builds a new flow over state on each call. onStart builds it once per start and shares it
     * among all the collectors.
     */
    fun getDeviceItemFlow(): Flow<SettingsCameraListItem> = LoadedDeviceFlow(LoadedFilteredFlow(state))

    /**
     * StateFlow skips a value equal to the current one, so selecting an equal device emits
     * nothing.
     */
    fun emitDeviceSelection(device: SettingsCameraListItem) {
        state.value = ViewState.Loaded(device)
    }

    /** Ends the rename progress once the new name is saved; the view then hears of it through onCameraNameSaved. */
    fun renameDevice(name: String) {
        view?.setRenameDeviceProgress(false)
    }

    /**
     * Stops the remove progress and asks the host to refresh, then emits Deleted to the collector
     * that onStart started.
     */
    fun invokeOnDeviceDeleted() {
        view?.setRemoveDeviceProgress(false)
        view?.notifyRefreshRequired()
        deletions.tryEmit(DeletionOutcome.Deleted)
    }

    /**
     * Each flag shows one settings row. Lights show for any raw light camera type other than 0.
     */
    fun mapSettings(device: SettingsCameraListItem) = DeviceOverviewSettings(
        showVideo = device.hasVideoSettings,
        showNetwork = device.hasNetworkSettings,
        showAudio = device.supportsTwoWayAudio,
        showPrivacyShutter = device.supportsPrivacyMode,
        showLights = device.rawLightCameraType != 0,
        showAlerts = device.isAlertCamera,
    )

    /**
     * The recorder row exists only when the device has a connected recorder, and it carries that
     * recorder's name.
     */
    fun mapAutomation(device: SettingsCameraListItem) = DeviceOverviewAutomation(
        connectedRecorder = device.connectedSvr?.let { DeviceOverviewAutomation.ConnectedRecorder(it.recorderName) },
        showSetupBrireVoNotification = device.isDoorbellCamera,
        showOnboardSchedule = device.supportsSdCardRecording,
        showRecordingRules = device.supportsRecordingRules,
    )

    /**
     * An empty image URL becomes null. The name is editable only when renaming is permitted and
     * the device's name is not locked.
     */
    fun mapConnectivity(device: SettingsCameraListItem) = DeviceOverviewDeviceDetails(
        cameraImageUrl = device.mediumImageUrl.ifEmpty { null },
        deviceName = device.name,
        canEditName = permissions.canRename && !device.isCameraNameLocked,
        modelName = device.model,
        macAddress = device.macAddress,
    )

    /** A device that runs on mains power has no battery section. */
    fun mapBatteryStatus(device: SettingsCameraListItem): BatteryStatusUiModel {
        // Returns NotSupported both when battery information is missing and when the device says
        // it is not battery powered.
        val battery = device.batteryInformation?.takeIf { it.isBatteryPowered } ?: return BatteryStatusUiModel.NotSupported
        val condition: BatteryStatus = TroubleMapper.mapConditionType(null, battery.batteryLevel)
        return BatteryStatusUiModel.Content(BatteryStatusUiModel.Update(condition, battery.batteryLevel))
    }

    /** Asks for a fresh reading where the device reports one; a wired device has none to show. */
    fun loadSignalInfoFor(device: SettingsCameraListItem): SignalStrengthState {
        val networkInfo = device.networkInfo
        // Unavailable covers three cases: no network info, no signal strength support, or an
        // Ethernet connection. Only the remaining cases send a request.
        if (networkInfo == null || !networkInfo.supportsSignalStrength ||
            networkInfo.connectivityState == NetworkInfo.ConnectivityState.Ethernet
        ) {
            return SignalStrengthState.Unavailable
        }
        // Without a model no request goes out, but Loading is still returned.
        model?.requestSignalStrength(device.id)
        return SignalStrengthState.Loading(null)
    }

    /**
     * Always returns Loading, after asking the model for the device's status.
     */
    fun loadDeviceStatusFor(device: SettingsCameraListItem): LastUpdateState {
        model?.requestDeviceStatus(device.id)
        return LastUpdateState.Loading(null)
    }

    override fun onStart() {
        super.onStart()
        // A device given in the input, or one already loaded, is not fetched again.
        if (state.value !is ViewState.Loaded) {
            loadDevices()
        }
        // Cancels a job left over from an earlier start so the collectors are not doubled.
        sections?.cancel()
        sections = presenterScope.launch {
            val devices = getDeviceItemFlow()
            launch { devices.collect { showDevice(it) } }
            // Each section collects in its own child coroutine, so a section that waits does not
            // hold the others back.
            launch { DeviceDetailsFlow(devices, this@VideoSettingsDeviceOverviewPresenterImpl).collect { view?.showName(deviceId, it) } }
            launch { ItemInfoFlow(devices, this@VideoSettingsDeviceOverviewPresenterImpl).collect { view?.showSettings(it) } }
            launch { AutomationMappingFlow(devices, this@VideoSettingsDeviceOverviewPresenterImpl).collect { view?.showAutomation(it) } }
            launch { BatteryStatusFlow(devices, this@VideoSettingsDeviceOverviewPresenterImpl).collect { view?.showBatteryStatus(deviceId, it) } }
            launch { ItemStatusFlow(devices, this@VideoSettingsDeviceOverviewPresenterImpl).collect { view?.showSignalStrength(deviceId, it) } }
            launch { SettingsItemFlow(devices, this@VideoSettingsDeviceOverviewPresenterImpl).collect { view?.showDeviceStatus(deviceId, it) } }
            // This collector lives in the same job as the sections, so deletion outcomes are heard
            // only while the screen is started.
            launch { BooleanMapFlow(BooleanFilteredFlow(DeletedFlagFlow(deletions))).collect { view?.finish() } }
        }
    }

    /**
     * Cancels the collectors before the base stop runs.
     */
    override fun onStop() {
        sections?.cancel()
        sections = null
        super.onStop()
    }

    /**
     * Runs for each device the flow emits. It clears loading and sets the optional rows, and the
     * remove row depends only on the permission.
     */
    private fun showDevice(device: SettingsCameraListItem) {
        view?.setLoading(false)
        view?.setReconnectDeviceVisible(device.supportsBleDeviceRecovery)
        view?.setUsageReportVisible(device.supportsViewUsageReport)
        view?.setRemoveDeviceVisible(permissions.canRemove)
    }

    /** Finds the device in the video settings camera list; without one the screen shows the failure. */
    override fun loadDevices() {
        // The spinner shows only while no device is loaded yet, so reloading a loaded device keeps
        // its content on screen.
        view?.setLoading(state.value !is ViewState.Loaded)
        presenterScope.launch {
            // Picks the first camera with the input's id. A null list, null cameras or no match
            // all lead to Error.
            val device = fetchVideoSettingsCameraList()?.cameras?.firstOrNull { it.id == deviceId }
            if (device != null) {
                state.value = ViewState.Loaded(device)
            } else {
                state.value = ViewState.Error
                // On failure the flow emits no device and showDevice never runs, so loading is
                // cleared here.
                view?.setLoading(false)
                view?.showLoadFailure()
            }
        }
    }

    /**
     * Refresh, retry and reload all run the same fetch.
     */
    override fun onRefreshRequested() = loadDevices()

    override fun retryLoading() = loadDevices()

    override fun reloadSettings() = loadDevices()

    /**
     * Does nothing when the flag is false. Otherwise the host is told to refresh and the device is
     * fetched again.
     */
    override fun refreshOverview(shouldRefreshOverview: Boolean) {
        if (shouldRefreshOverview) {
            view?.notifyRefreshRequired()
            loadDevices()
        }
    }

    /**
     * Does nothing until a device is loaded.
     */
    override fun updateStatus() {
        (state.value as? ViewState.Loaded)?.device?.let { loadDeviceStatusFor(it) }
    }

    override fun showProgress() {
        view?.setLoading(true)
    }

    override fun showError() {
        view?.showLoadFailure()
    }

    override fun showConnectionState() {
        view?.showNoConnectionAlert()
    }

    override fun subscribeToDevice() {
        model?.requestDeviceInfo(deviceId)
    }

    /**
     * Only cancels the collectors and sends nothing to the model.
     */
    override fun unsubscribeFromDevice() {
        sections?.cancel()
    }

    /**
     * The overrides from here on forward to the click handlers further down. Edit and device info
     * both open the name flow.
     */
    override fun showDeviceInfo() = onNameClicked()

    override fun openDeviceSettings() = onGeneralSettingsClicked()

    override fun navigateBack() {
        view?.finish()
    }

    override fun onEditClicked() = onNameClicked()

    override fun onDeleteClicked() = onRemoveDeviceClicked()

    override fun onFirmwareUpdateClicked() = onGeneralSettingsClicked()

    override fun onRecordingToggled() = onRecordingRulesClicked()

    override fun onPowerToggled() = onPrivacyShutterClicked()

    override fun onTestAlarmClicked() = onAlertsSettingsClicked()

    /** A locked name can't be changed here; the support number, where there is one, is offered instead. */
    override fun onNameClicked() {
        // Ignored until a device is loaded.
        val device = (state.value as? ViewState.Loaded)?.device ?: return
        // Renaming wins when it is allowed. Otherwise a non-empty support number is shown, and
        // failing that the locked alert. For example, an unlocked name without rename permission
        // and with no support number gives the locked alert.
        when {
            !device.isCameraNameLocked && permissions.canRename -> view?.showRenameCameraDialog(device.name)
            device.formattedSupportPhoneNumber.isNotEmpty() -> view?.showSupportPhoneAlert(device.formattedSupportPhoneNumber)
            else -> view?.showCameraNameLockedAlert()
        }
    }

    /** Sends the new name; the success handler updates the shown device, a failure shows the error. */
    override fun onCameraNameChanged(newCameraName: String) {
        // The progress shows before the request. A missing model or the error branch ends it here,
        // and on success the handler takes over.
        view?.setRenameDeviceProgress(true)
        presenterScope.launch {
            // A null response means there is no model, so nothing was sent.
            val response = model?.setCameraName(deviceId, newCameraName)
            if (response == null) {
                view?.setRenameDeviceProgress(false)
                return@launch
            }
            response.handle(SetCameraNameSuccessHandler(this@VideoSettingsDeviceOverviewPresenterImpl, newCameraName)) { exception, retry ->
                view?.setRenameDeviceProgress(false)
                // The progress ends before the error handler, which gets the exception and the
                // retry action.
                SetCameraNameErrorHandler(this@VideoSettingsDeviceOverviewPresenterImpl).handle(exception, retry)
            }
        }
    }

    override fun onRemoveDeviceClicked() {
        view?.showRemoveDeviceDialog()
    }

    /** The remove-device sheet's Delete: deletes the device and closes the screen once it is gone. */
    override fun refresh() {
        // The same pattern as renaming: progress first, then the model's delete, then success and
        // error handlers.
        view?.setRemoveDeviceProgress(true)
        presenterScope.launch {
            val response = model?.deleteDevice(deviceId)
            if (response == null) {
                view?.setRemoveDeviceProgress(false)
                return@launch
            }
            response.handle(DeleteCameraSuccessHandler(this@VideoSettingsDeviceOverviewPresenterImpl)) { exception, retry ->
                view?.setRemoveDeviceProgress(false)
                // Failed is emitted before the error is handed on, so the deletion collector hears
                // it first.
                deletions.tryEmit(DeletionOutcome.Failed)
                DeleteCameraErrorHandler(this@VideoSettingsDeviceOverviewPresenterImpl).handle(exception, retry)
            }
        }
    }

    override fun onReconnectClicked() {
        view?.showDeviceRalriBex()
    }

    override fun onMacAddressResolved(macAddressResult: String?, deviceIdResult: Int) {
        // A null MAC address opens nothing.
        if (macAddressResult != null) {
            view?.openDeviceDetail(macAddressResult, deviceIdResult)
        }
    }

    /**
     * Ignored until a device is loaded. The same holds for the signal strength row.
     */
    override fun onDeviceStatusClicked() {
        (state.value as? ViewState.Loaded)?.device?.let { view?.openDeviceStatus(it) }
    }

    override fun onSignalStrengthClicked() {
        (state.value as? ViewState.Loaded)?.device?.let { view?.openSignalStrength(it) }
    }

    /**
     * These settings screens open by device id, which is known even before the device loads.
     */
    override fun onGeneralSettingsClicked() {
        view?.openGeneralSettings(deviceId)
    }

    override fun onNetworkSettingsClicked() {
        view?.openNetworkInfoSettings(deviceId)
    }

    override fun onVideoSettingsClicked() {
        view?.openVideoSettings(deviceId)
    }

    override fun onAudioSettingsClicked() {
        view?.openAudioSettings(deviceId)
    }

    override fun onPrivacyShutterClicked() {
        view?.openPrivacyShutterSettings(deviceId)
    }

    override fun onAlertsSettingsClicked() {
        view?.openAlertsSettings(deviceId)
    }

    override fun onLightsSettingsClicked() {
        view?.openLightsSettings(deviceId)
    }

    /**
     * Recording rules open without a device id, as do doorbell notifications.
     */
    override fun onRecordingRulesClicked() {
        view?.openRecordingRules()
    }

    override fun onOnboardScheduleClicked() {
        view?.openOnboardSchedule(deviceId)
    }

    override fun onConnectedRecorderClicked() {
        // Needs a loaded device with a connected recorder, and opens that recorder by its id and
        // channel.
        val recorder = (state.value as? ViewState.Loaded)?.device?.connectedSvr ?: return
        view?.openRecorder(recorder.recorderId, recorder.recorderChannel)
    }

    override fun onDoorbellNotificationsClicked() {
        view?.openDoorbellNotifications()
    }

    override fun onUsageReportClicked() {
        view?.openUsageReport(deviceId)
    }

    override fun onBatteryStatusClicked() {
        view?.openBatteryStatus(deviceId)
    }
}
