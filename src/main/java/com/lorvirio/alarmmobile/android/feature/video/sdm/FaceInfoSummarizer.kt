/*
 * Turns a notification's event into one comma-separated string of face names, by passing its
 * session, event and device IDs to SdmCameraService.getFaceInfo.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import app.camera.callback.SdmCameraService
import com.lorvirio.alarmmobile.android.AlarmNotificationData

class FaceInfoSummarizer(private val nestApiClient: SdmCameraService) {

    fun getFaceInfoSummary(notificationContent: AlarmNotificationData): String {
        val response = nestApiClient
            .getFaceInfo(notificationContent.cloudEventSessionId,
                notificationContent.cloudEventId,
                notificationContent.cloudDeviceId)
        when (response) {
            is NestResult.SuccessResult -> {
                if (response.data != null) {
                    val faceNames = response.data.results.faceNames
                    if (faceNames != null) {
                        // joinToString uses ", " so ["a", "b"] gives "a, b", and an empty list
                        // gives "".
                        return faceNames.joinToString()
                    }
                }
            }
            else -> Unit
        }
        // Each error result, null data or null name list ends here with an empty string.
        return ""
    }
}
