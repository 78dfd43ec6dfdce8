package com.lorvirio.alarmmobile.android.feature.video.settings.main.view

import com.lorvirio.alarmmobile.android.feature.video.settings.main.presenter.VideoSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import app.capability.MvpView
import videosettings.VideoSettingsOverview
import videosettings.VideoSettingsState

/**
 * View interface for video settings screen that displays overview of video-related settings and configurations.
 *
 * Provides high-level navigation to key video settings sections including camera management,
 * AI features, and various video recording settings.
 *
 * @see VideoSettingsFragment
 */
interface VideoSettingsView : MvpView<VideoSettingsPresenter> {

    /**
     * Receives the device list state. The fragment renders it as a header followed by loading,
     * empty or device rows.
     */
    fun showDevices(devices: VideoSettingsState)

    fun showOverview(overviewViewModel: VideoSettingsOverview)

    fun showDeviceOverview(videoDevice: SettingsCameraListItem)

    /**
     * Navigation requests. Each one opens its screen as a new fragment.
     */
    fun openCameraList()

    fun openAiFeatures()

    fun openRecordingRules()

    fun openManageBriteVio()

    fun openStreamToPanel()

    fun openAutoPlay()

    fun openFamiliarSubjectsEnrollment()
}
