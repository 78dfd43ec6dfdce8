/*
 * Holds the camera playback properties read from a JSON web response, with Moshi names matching
 * the server's capitalized keys, and can be passed between Android components as a Parcelable.
 * toCameraPlaybackProperties turns it into the domain CameraPlaybackProperties.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import video.playback.CameraPlaybackProperties

@JsonClass(generateAdapter = true)
@Parcelize
data class CameraPlaybackPropertiesDataModel(
    @Json(name = "EarliestRecordingDateUtc") val earliestRecordingDateUtc: String?,
    @Json(name = "LatestRecordingDateUtc") val latestRecordingDateUtc: String?,
    @Json(name = "LiveFrameThumbnailUrl") val liveFrameThumbnailUrl: String?,
    @Json(name = "ShouldDisplayTimestamp") val shouldDisplayTimestamp: Boolean?,
    @Json(name = "SupportedPlaybackSpeeds") val supportedPlaybackSpeeds: List<SupportedPlaybackSpeedDataModel>,
    @Json(name = "IsResponding") val isResponding: Boolean,
    @Json(name = "SupportsDownstreamAudio") val supportsDownstreamAudio: Boolean
) : Parcelable {
    /**
     * Arguments are positional, so their order must match the CameraPlaybackProperties
     * constructor; only the speed list is converted, element by element, keeping its order.
     */
    fun toCameraPlaybackProperties() = CameraPlaybackProperties(
        earliestRecordingDateUtc,
        latestRecordingDateUtc,
        liveFrameThumbnailUrl,
        shouldDisplayTimestamp,
        supportedPlaybackSpeeds.map { it.toSupportedPlaybackSpeed() },
        isResponding,
        supportsDownstreamAudio
    )
}
