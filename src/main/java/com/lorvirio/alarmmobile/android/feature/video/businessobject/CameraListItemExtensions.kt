/*
 * Camera-list helpers: capability checks that are true when at least one camera in the list
 * supports a feature, lookups by device id or MAC address, and the building of a resolution
 * request. The request path runs from getRtspResolutionRequestForCamera through
 * getResolutionForCamera. That function reads the stored resolution for the camera's MAC address
 * and, when the result is UNKNOWN, picks one from the current network.
 */
package com.lorvirio.alarmmobile.android.feature.video.businessobject

import android.content.Context
import com.lorvirio.alarmmobile.android.businessobject.DirectStreamResolutionEnum
import com.lorvirio.alarmmobile.android.businessobject.VideoStreamTypeEnum
import com.lorvirio.alarmmobile.android.util.Connectivity
import com.lorvirio.alarmmobile.android.util.VideoResolutionMap
import com.lorvirio.alarmmobile.android.webservice.request.SetCameraResolutionRequest
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem

fun List<CameraListItem>.containsResolutionCommands(): Boolean {
    return any { camera -> camera.supportsMobileResolutionCommands }
}

fun List<CameraListItem>.containsVolumeAdjustmentCamera(): Boolean {
    return any { camera -> camera.supportsVolumeAdjustment() }
}

fun List<CameraListItem>.containsCameraCalibration(): Boolean {
    return any { camera -> camera.supportsCameraCalibration() }
}

fun List<CameraListItem>.containsPrivacyZonesCameras(): Boolean {
    return any { camera -> camera.supportsPrivacyZones }
}

fun List<CameraListItem>.containsLightGuardCameras(): Boolean {
    return any { camera -> camera.supportsLightGuard }
}

fun List<CameraListItem>.containsSignalStrengthCameras(): Boolean {
    return any { camera -> camera.supportsSignalStrength }
}

/**
 * Both findCamera overloads return the first camera that matches, or null when none does or the
 * list is empty.
 */
fun List<CameraListItem>.findCamera(deviceId: Int): CameraListItem? {
    return find { camera ->
        camera.deviceId == deviceId
    }
}

fun List<CameraListItem>.findCamera(macAddress: String): CameraListItem? {
    return find { camera ->
        camera.macAddress == macAddress
    }
}

fun CameraListItem.getRtspResolutionRequestForCamera(
    context: Context,
    connectionId: Int,
    videoResolutions: String
): SetCameraResolutionRequest? {

    // A camera without mobile resolution command support gets no request, so the caller receives
    // null.
    if (!this.supportsMobileResolutionCommands) {
        return null
    }

    return SetCameraResolutionRequest(
        connectionId,
        this.macAddress,
        getResolutionForCamera(context, videoResolutions).toInt(),
        VideoStreamTypeEnum.RTSP_H264_TUNNELLED.toInt()
    )
}

fun CameraListItem.getResolutionForCamera(
    context: Context,
    videoResolutions: String
): DirectStreamResolutionEnum {

    var resolutionEnum = VideoResolutionMap(videoResolutions).getResolution(macAddress)

    // When the map gives UNKNOWN for this MAC address, the result falls back to auto mode: HIGH on
    // Wi-Fi, and MEDIUM whenever isConnectedWifi reports false.
    if (resolutionEnum == DirectStreamResolutionEnum.UNKNOWN) {
        resolutionEnum = determineResolutionForAutoMode(context)
    }

    return resolutionEnum
}

private fun determineResolutionForAutoMode(context: Context): DirectStreamResolutionEnum {
    return if (Connectivity.isConnectedWifi(context)) {
        DirectStreamResolutionEnum.HIGH
    } else {
        DirectStreamResolutionEnum.MEDIUM
    }
}
