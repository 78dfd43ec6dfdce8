/*
 * Fetches the video settings camera list from the presenter's model when it is a camera settings
 * client.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import com.lorvirio.alarmmobile.android.feature.video.settings.main.webservice.GetVideoSettingsCameraListResponse

import rennotec.CameraSettingsClient

/** Returns null when no model is attached. */
internal suspend fun VideoSettingsDeviceOverviewPresenterImpl.fetchVideoSettingsCameraList(): GetVideoSettingsCameraListResponse? {
    // Only a null model takes the early return, and any other non-CameraSettingsClient value
    // throws ClassCastException.
    val cameraSettingsClient = model as CameraSettingsClient? ?: return null
    return cameraSettingsClient.getVideoSettingsCameraList()
}
