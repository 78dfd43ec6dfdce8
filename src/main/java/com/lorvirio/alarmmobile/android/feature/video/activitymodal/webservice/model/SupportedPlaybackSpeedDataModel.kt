/*
 * Holds one playback speed entry read from JSON and lets it travel between Android components as a
 * Parcelable. toSupportedPlaybackSpeed maps it to the app's SupportedPlaybackSpeed model, and the
 * parcel code writes and reads the three fields in one fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class SupportedPlaybackSpeedDataModel(
    @Json(name = "Speed") val speed: Int,
    @Json(name = "SpeedRepresentation") val speedRepresentation: String,
    @Json(name = "StreamName") val streamName: String?
) : Parcelable {
    fun toSupportedPlaybackSpeed(): SupportedPlaybackSpeed {
        // A null stream name becomes an empty string, so the app model gets a non-null value here.
        return SupportedPlaybackSpeed(speed, speedRepresentation, streamName ?: "")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The fields go out as speed, representation, stream name; createFromParcel must read them
     * back in this same order or the values are misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(speed)
        dest.writeString(speedRepresentation)
        dest.writeString(streamName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportedPlaybackSpeedDataModel> = object : Parcelable.Creator<SupportedPlaybackSpeedDataModel> {
            override fun createFromParcel(parcel: Parcel): SupportedPlaybackSpeedDataModel {
                // The assertion on the second read matches speedRepresentation being non-nullable,
                // while streamName may come back null just as it was written.
                return SupportedPlaybackSpeedDataModel(parcel.readInt(), parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<SupportedPlaybackSpeedDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
