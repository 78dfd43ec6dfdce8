/*
 * Declares the operations a presenter for the device overview must provide, with no state or
 * behaviour of its own. Through BasePresenter it is bound to the overview view and a camera
 * settings client, and it also receives camera name changes and refresh requests. The view or the
 * presenter's owner calls its loading, status, subscription and click handlers; any required order
 * of those calls is left to implementations.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import rennotec.CameraSettingsClient
import app.mvp.BasePresenter
import app.placeholder.Refreshable
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.view.VideoSettingsDeviceOverviewView
import videosettings.cameraname.CameraNameChangeListener

interface VideoSettingsDeviceOverviewPresenter : BasePresenter<VideoSettingsDeviceOverviewView, CameraSettingsClient>,
        CameraNameChangeListener, Refreshable {
    fun loadDevices()

    fun onEditClicked()

    fun onDeleteClicked()

    fun onFirmwareUpdateClicked()

    fun navigateBack()

    fun onRecordingToggled()

    fun onPowerToggled()

    fun onTestAlarmClicked()

    fun retryLoading()

    fun onRefreshRequested()

    fun updateStatus()

    fun reloadSettings()

    fun openDeviceSettings()

    fun showDeviceInfo()

    /**
     * The caller passes a flag saying whether the overview should actually be refreshed.
     */
    fun refreshOverview(shouldRefreshOverview: Boolean)

    fun showProgress()

    fun showError()

    /**
     * The MAC address result is nullable, so implementations must handle a null address alongside
     * the device id.
     */
    fun onMacAddressResolved(macAddressResult: String?, deviceIdResult: Int)

    fun subscribeToDevice()

    fun unsubscribeFromDevice()

    fun showConnectionState()

    fun onReconnectClicked()

    fun onNameClicked()

    fun onDeviceStatusClicked()

    fun onSignalStrengthClicked()

    fun onGeneralSettingsClicked()

    fun onNetworkSettingsClicked()

    fun onVideoSettingsClicked()

    fun onAudioSettingsClicked()

    fun onPrivacyShutterClicked()

    fun onAlertsSettingsClicked()

    fun onLightsSettingsClicked()

    fun onRecordingRulesClicked()

    fun onOnboardScheduleClicked()

    fun onConnectedRecorderClicked()

    fun onDoorbellNotificationsClicked()

    fun onUsageReportClicked()

    fun onRemoveDeviceClicked()

    fun onBatteryStatusClicked()
}
