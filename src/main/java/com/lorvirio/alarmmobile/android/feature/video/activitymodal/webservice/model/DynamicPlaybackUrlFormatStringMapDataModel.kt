package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import video.playback.DynamicPlaybackUrlFormatStringMap
import video.playback.PlaybackOption

/**
 * Maps a playback URL key to its format string.
 */
@JsonClass(generateAdapter = true)
class DynamicPlaybackUrlFormatStringMapDataModel(
    @Json(name = "PlaybackUrlEnumKey") val playbackUrlEnumKey: Int,
    @Json(name = "PlaybackUrlEnumFormatString") val playbackUrlEnumFormatString: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicPlaybackUrlFormatStringMapDataModel> =
            object : Parcelable.Creator<DynamicPlaybackUrlFormatStringMapDataModel> {

                // Must read in writeToParcel's order, the int before the string; a null string
                // fails at !!.
                override fun createFromParcel(parcel: Parcel): DynamicPlaybackUrlFormatStringMapDataModel {
                    return DynamicPlaybackUrlFormatStringMapDataModel(
                        parcel.readInt(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<DynamicPlaybackUrlFormatStringMapDataModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.playbackUrlEnumKey)
        parcel.writeString(this.playbackUrlEnumFormatString)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the key is converted; the format string is passed through unchanged.
     */
    fun toDomainModel(): DynamicPlaybackUrlFormatStringMap {
        return DynamicPlaybackUrlFormatStringMap(
            PlaybackOption.fromValue(playbackUrlEnumKey),
            playbackUrlEnumFormatString
        )
    }
}
