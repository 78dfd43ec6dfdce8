/*
 * Holds the connection and proxy-token settings for one video stream. The paired Moshi adapter
 * reads it from JSON, and it passes between Android components as a Parcelable. toStreamInfo turns
 * it into an OpenEyeStreamSource. writeToParcel and ParcelCreator must use the same field order so
 * that a parcel round trip gives an equal object.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import video.playback.OpenEyeStreamSource
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The two Boolean parameters default to false, which is the value a JSON object without those keys
 * produces.
 */
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class OpenEyeStreamPropertiesDataModel(
    @Json(name = "VpnEndpoint")
    val vpnEndpoint: String,
    @Json(name = "DirectEndpoint")
    val directEndpoint: String,
    @Json(name = "Channel")
    val channel: String,
    @Json(name = "StreamName")
    val streamName: String,
    @Json(name = "ProxyTokenKey")
    val proxyTokenKey: String,
    @Json(name = "ProxyTokenValue")
    val proxyTokenValue: String,
    @Json(name = "ProxyTokenExpirationTimeUtc")
    val proxyTokenExpirationTimeUtc: String,
    @Json(name = "ShouldRedistributeSvrFrames")
    val shouldRedistributeSvrFrames: Boolean = false,
    @Json(name = "ShouldRedistributeSdCardFrames")
    val shouldRedistributeSdCardFrames: Boolean = false,
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for the creator
         * when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OpenEyeStreamPropertiesDataModel> = ParcelCreator()
    }

    /**
     * Passes all nine properties positionally in declaration order, without converting any of
     * them.
     */
    fun toStreamInfo() = OpenEyeStreamSource(
        vpnEndpoint,
        directEndpoint,
        channel,
        streamName,
        proxyTokenKey,
        proxyTokenValue,
        proxyTokenExpirationTimeUtc,
        shouldRedistributeSvrFrames,
        shouldRedistributeSdCardFrames
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as ints, 1 for true and 0 for false, and any change to this order must
     * be mirrored in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vpnEndpoint)
        dest.writeString(directEndpoint)
        dest.writeString(channel)
        dest.writeString(streamName)
        dest.writeString(proxyTokenKey)
        dest.writeString(proxyTokenValue)
        dest.writeString(proxyTokenExpirationTimeUtc)
        dest.writeInt(if (shouldRedistributeSvrFrames) 1 else 0)
        dest.writeInt(if (shouldRedistributeSdCardFrames) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<OpenEyeStreamPropertiesDataModel> {
        override fun createFromParcel(parcel: Parcel): OpenEyeStreamPropertiesDataModel {
            // Reads values in the order writeToParcel wrote them, and each !! turns an unexpected
            // null string into a NullPointerException.
            return OpenEyeStreamPropertiesDataModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OpenEyeStreamPropertiesDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
