/*
 * Holds one continuous-recording camera as received in JSON and can be parceled between Android
 * components. toContinuousCamera converts it to the domain ContinuousCamera, turning the integer
 * protocol and device-type codes into values through their fromValue functions. When
 * SupportsDownloadingThumbnails is absent, it falls back to false.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model

import android.os.Parcelable

import app.camera.presentation.StreamProtocol
import app.camera.presentation.StreamType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import video.playback.ContinuousCamera

@JsonClass(generateAdapter = true)
@Parcelize
data class ContinuousCameraDataModel(
    @Json(name = "DeviceId") val deviceId: Int,
    @Json(name = "MacAddress") val macAddress: String,
    @Json(name = "Name") val name: String,
    @Json(name = "RecordingDeviceType") val recordingDeviceType: Int,
    @Json(name = "StreamProtocol") val streamProtocol: Int,
    @Json(name = "AspectRatio") val aspectRatio: Float,
    @Json(name = "SupportsDownloadingThumbnails") val supportsDownloadingThumbnails: Boolean = false
) : Parcelable {

    fun toContinuousCamera(): ContinuousCamera {
        // The received recordingDeviceType maps to StreamType, not to a device-type enum. The
        // aspect ratio is its reciprocal, so a received 0.5625 becomes about 1.778.
        return ContinuousCamera(
            macAddress = macAddress,
            name = name,
            deviceId = deviceId,
            streamProtocol = StreamProtocol.fromValue(streamProtocol),
            recordingDeviceType = StreamType.fromValue(recordingDeviceType),
            aspectRatio = 1f / aspectRatio, // the received ratio is inverted
            supportsDownloadingThumbnails = supportsDownloadingThumbnails
        )
    }

}
