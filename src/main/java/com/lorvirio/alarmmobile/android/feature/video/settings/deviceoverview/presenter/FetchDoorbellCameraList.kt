/*
 * Fetches the doorbell camera list from the presenter's model, using it as a camera settings
 * client.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse

import rennotec.CameraSettingsClient

/** Returns null when no model is attached. */
internal suspend fun VideoSettingsDeviceOverviewPresenterImpl.fetchDoorbellCameraList(): GetDoorbellCameraListResponse? {
    // The nullable cast lets a null model exit early, but a non-null model of another type throws
    // ClassCastException.
    val cameraSettingsClient = model as CameraSettingsClient? ?: return null
    return cameraSettingsClient.getDoorbellCameraList()
}
