/*
 * Declares the view contract for a camera's device overview screen, tied to
 * VideoSettingsDeviceOverviewPresenter through MvpView's type parameter. Its members cover showing
 * details, status, signal strength, battery, automation and section visibility, plus progress and
 * dialog calls for renaming and removing the device, and open calls that navigate to per-device
 * settings screens. Many members have empty default bodies, so an implementation overrides only
 * the ones it needs. Every member without a body must be implemented by each implementing class.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.view

import app.capability.MvpView
import app.overview.model.DeviceOverviewAutomation
import app.overview.model.DeviceOverviewDeviceDetails
import app.overview.model.DeviceOverviewSettings
import com.lorvirio.alarmmobile.android.feature.video.settings.batterystatus.model.BatteryStatusUiModel
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter.VideoSettingsDeviceOverviewPresenter
import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import device.status.LastUpdateState
import signal.SignalStrengthState

interface VideoSettingsDeviceOverviewView : MvpView<VideoSettingsDeviceOverviewPresenter> {
    fun finish()
    /**
     * The empty body makes this a no-op unless overridden, as with every member here written with
     * braces.
     */
    fun showDeviceDetailsError(deviceId: Int) {}
    fun showDeviceDetails(deviceId: Int, details: DeviceOverviewDeviceDetails) {}
    fun hideLoading() {}
    fun showDeleteConfirmation() {}
    fun showSuccess() {}
    fun showLoadFailure()
    fun showCallNotification() {}
    fun setShowLights(isVisible: Boolean) {}
    fun setShowNetwork(isVisible: Boolean) {}
    /**
     * clearAutomation removes the section.
     */
    fun showAutomation(automation: DeviceOverviewAutomation)
    fun setShowAudio(isVisible: Boolean) {}
    fun refreshDevices() {}
    /**
     * Takes a nullable number and does nothing by default, while showSupportPhoneAlert needs a
     * non-null number and has no default.
     */
    fun showSupportPhone(formattedSupportPhoneNumber: String?) {}
    fun setShowVideo(isVisible: Boolean) {}
    fun setShowAlerts(isVisible: Boolean) {}
    fun showSettings(settings: DeviceOverviewSettings)
    fun showVideoSettings(deviceId: Int) {}
    fun showAudioSettings(deviceId: Int) {}
    fun showProgress() {}
    /**
     * Defaults to doing nothing, whereas showSignalStrength has no body and must handle the
     * Loading state itself.
     */
    fun showSignalStrengthLoading(deviceId: Int) {}
    /**
     * SignalStrengthState.Loading is the pending case.
     */
    fun showSignalStrength(deviceId: Int, signalStrength: SignalStrengthState)
    fun showEthernetWarning(deviceId: Int) {}
    fun showDeviceStatus(deviceId: Int, status: LastUpdateState)
    /**
     * The argument order is macAddress then deviceId, the same as openDeviceDetail, so mixing the
     * two Int and String positions is caught only by type.
     */
    fun showMacAddress(macAddress: String, deviceId: Int) {}
    fun showBatteryStatus(deviceId: Int, batteryStatus: BatteryStatusUiModel)
    /**
     * Does nothing by default, while showRenameCameraDialog takes the same argument and must be
     * implemented.
     */
    fun showSetCameraName(currentCameraName: String) {}
    fun showRemoveConfirmation(deviceId: Int) {}
    fun showRemoveDevice(deviceId: Int) {}
    /**
     * Required, unlike showProgress and hideLoading, which do nothing unless overridden.
     */
    fun setLoading(isLoading: Boolean)
    fun showNetworkSettings(deviceId: Int) {}
    fun showPrivacySettings(deviceId: Int) {}
    fun showSetupDoorbell() {}
    fun showAlertSettings(deviceId: Int) {}
    /**
     * The channel may be null here and in openRecorder, so implementations must accept a recorder
     * without a channel.
     */
    fun showRecorderChannel(recorderId: Int, channel: Int?) {}
    fun showNoRecorder() {}
    fun showRecorderLink(deviceId: Int) {}
    fun dismissDialog() {}
    fun showCameraDeviceUpdate(device: SettingsCameraListItem) {}
    fun showCameraDevice(device: SettingsCameraListItem) {}
    fun showName(deviceId: Int, details: DeviceOverviewDeviceDetails)
    fun clearAutomation()
    fun setReconnectDeviceVisible(isVisible: Boolean)
    fun setUsageReportVisible(isVisible: Boolean)
    fun setRemoveDeviceVisible(isVisible: Boolean)
    fun setRenameDeviceProgress(isVisible: Boolean)
    fun setRemoveDeviceProgress(isVisible: Boolean)
    fun showRenameCameraDialog(currentCameraName: String)
    fun showSupportPhoneAlert(formattedSupportPhoneNumber: String)
    fun showCameraNameLockedAlert()
    fun onCameraNameSaved()
    fun showRemoveDeviceDialog()
    fun showRequestError()
    fun showNoConnectionAlert()
    fun showDeviceRalriBex()
    fun launchIntentForResult()
    fun notifyRefreshRequired()
    fun openDeviceDetail(macAddress: String, deviceId: Int)
    fun openDeviceStatus(device: SettingsCameraListItem)
    fun openSignalStrength(device: SettingsCameraListItem)
    fun openNetworkInfoSettings(deviceId: Int)
    fun openGeneralSettings(deviceId: Int)
    fun openVideoSettings(deviceId: Int)
    fun openAudioSettings(deviceId: Int)
    fun openPrivacyShutterSettings(deviceId: Int)
    fun openAlertsSettings(deviceId: Int)
    fun openLightsSettings(deviceId: Int)
    fun openLightsOverviewSettings(deviceId: Int)
    fun openBatteryStatus(deviceId: Int)
    fun openUsageReport(deviceId: Int)
    fun openRecordingRules()
    fun openOnboardSchedule(deviceId: Int)
    fun openRecorder(recorderId: Int, channel: Int?)
    fun openDoorbellNotifications()
}
