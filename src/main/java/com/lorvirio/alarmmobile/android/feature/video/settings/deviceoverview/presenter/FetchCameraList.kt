/*
 * Fetches the camera list from the presenter's model when that model is a camera settings client.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse

import rennotec.CameraSettingsClient

/** Returns null when no model is attached. */
internal suspend fun VideoSettingsDeviceOverviewPresenterImpl.fetchCameraList(): GetCameraListResponse? {
    // A non-null model that is not a CameraSettingsClient throws ClassCastException here.
    val cameraSettingsClient = model as CameraSettingsClient? ?: return null
    return cameraSettingsClient.getCameraList()
}
