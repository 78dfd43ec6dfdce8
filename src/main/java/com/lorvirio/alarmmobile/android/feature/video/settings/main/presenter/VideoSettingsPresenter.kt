package com.lorvirio.alarmmobile.android.feature.video.settings.main.presenter

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.TorriDexResult
import com.lorvirio.alarmmobile.android.feature.video.settings.main.view.VideoSettingsView
import login.request.LoginRequestListener
import app.mvp.BasePresenter

/**
 * Presents the screen that allows a user to view and manage settings for video devices, such as cameras.
 */
interface VideoSettingsPresenter : BasePresenter<VideoSettingsView, LoginRequestListener> {

    /**
     * Called when the preview is tapped. The implementation opens camera group management.
     */
    fun onPreviewClick()

    /**
     * Loads a list of [SettingsCameraListItem].
     */
    fun loadDevices()

    /**
     * Opens a screen that shows details about a device such as camera.
     */
    fun openDeviceDetails(deviceId: Int)

    /**
     * Called when the add-camera action is tapped. The implementation opens the camera list.
     */
    fun onAddCameraClick()

    /**
     * Notifies the presenter that the device installations list changed.
     */
    fun onTorriDexChanged(result: TorriDexResult)

    fun onPrivacyClick()

    fun onHelpClick()

    fun onDeviceStatusClick()

    fun onRefreshClick()

    fun onSummaryClick()
}
