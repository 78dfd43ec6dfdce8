/*
 * Holds the RTSP stream settings read from a JSON response, carries them between Android
 * components as a Parcelable, and turns them into an RtspStreamSource for playback. Moshi fills
 * the constructor from the JSON keys given in the @Json names. writeToParcel and
 * ParcelCreator.createFromParcel must handle the same fields in the same order, because a Parcel
 * stores no field names. toStreamProperties replaces the nullable proxy URL, login, password and
 * token expiry with empty strings, so the playback side never receives null for them.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import video.playback.RtspStreamSource

@JsonClass(generateAdapter = true)
data class RtspStreamPropertiesDataModel(
    @Json(name = "BufferVpnStreamingInMs") val bufferVpnStreamingInMs: Int,
    @Json(name = "BufferDirectStreamingInMs") val bufferDirectStreamingInMs: Int,
    @Json(name = "DynamicProxyUrl") val dynamicProxyUrl: String?,
    @Json(name = "DynamicDirectUrl") val dynamicDirectUrl: String,
    @Json(name = "DirectConnectionMayWork") val directConnectionMayWork: Boolean,
    @Json(name = "DynamicPlaybackUrlFormatStrings") val dynamicPlaybackUrlFormatStrings: List<DynamicPlaybackUrlFormatStringMapDataModel>,
    @Json(name = "Login") val login: String?,
    @Json(name = "Password") val password: String?,
    @Json(name = "PlaybackUrlDateTimeFormat") val playbackUrlDateTimeFormat: String,
    @Json(name = "PlaybackUrlTimeZone") val playbackUrlTimeZone: String,
    @Json(name = "SessionTokenExpirationTimeUtc") val sessionTokenExpirationTimeUtc: String?,
    @Json(name = "SupportsFullDuplex") val supportsFullDuplex: Boolean,
    @Json(name = "VpnForcedDelayMs") val vpnForcedDelayMs: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    override fun describeContents() = 0

    /**
     * Booleans go in as the ints 1 or 0. The list goes in as its size followed by each entry's own
     * parcel data, so the reader knows how many entries to read back. Nullable strings are written
     * as they are, null included.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(bufferVpnStreamingInMs)
        dest.writeInt(bufferDirectStreamingInMs)
        dest.writeString(dynamicProxyUrl)
        dest.writeString(dynamicDirectUrl)
        dest.writeInt(if (directConnectionMayWork) 1 else 0)
        dest.writeInt(dynamicPlaybackUrlFormatStrings.size)
        dynamicPlaybackUrlFormatStrings.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(login)
        dest.writeString(password)
        dest.writeString(playbackUrlDateTimeFormat)
        dest.writeString(playbackUrlTimeZone)
        dest.writeString(sessionTokenExpirationTimeUtc)
        dest.writeInt(if (supportsFullDuplex) 1 else 0)
        dest.writeInt(vpnForcedDelayMs)
    }

    fun toStreamProperties(): RtspStreamSource =
        RtspStreamSource(
            bufferVpnStreamingInMs = bufferVpnStreamingInMs,
            bufferDirectStreamingInMs = bufferDirectStreamingInMs,
            dynamicProxyUrl = dynamicProxyUrl ?: "",
            dynamicDirectUrl = dynamicDirectUrl,
            directConnectionMayWork = directConnectionMayWork,
            dynamicPlaybackUrlFormatStrings = dynamicPlaybackUrlFormatStrings.map { it.toDomainModel() },
            login = login ?: "",
            password = password ?: "",
            playbackUrlDateTimeFormat = playbackUrlDateTimeFormat,
            playbackUrlTimeZone = playbackUrlTimeZone,
            sessionTokenExpirationTimeUtc = sessionTokenExpirationTimeUtc ?: "",
            supportsFullDuplex = supportsFullDuplex,
            vpnForcedDelayMs = vpnForcedDelayMs
        )

    /**
     * Reads fields in exactly the order writeToParcel wrote them; changing one side without the
     * other shifts every later read. The !! on dynamicDirectUrl, playbackUrlDateTimeFormat and
     * playbackUrlTimeZone throws if the parcel holds null at that position.
     */
    class ParcelCreator : Parcelable.Creator<RtspStreamPropertiesDataModel> {
        override fun createFromParcel(parcel: Parcel): RtspStreamPropertiesDataModel =
            RtspStreamPropertiesDataModel(
                bufferVpnStreamingInMs = parcel.readInt(),
                bufferDirectStreamingInMs = parcel.readInt(),
                dynamicProxyUrl = parcel.readString(),
                dynamicDirectUrl = parcel.readString()!!,
                directConnectionMayWork = parcel.readInt() != 0,
                dynamicPlaybackUrlFormatStrings = parcel.readInt().let { count ->
                    ArrayList<DynamicPlaybackUrlFormatStringMapDataModel>(count).apply {
                        // Every entry reads its fields from the shared parcel position, so the
                        // loop must consume exactly the written count. For example, a stored size
                        // of 2 reads two entries, and the next string read is then login.
                        for (i in 0 until count) {
                            add(DynamicPlaybackUrlFormatStringMapDataModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                login = parcel.readString(),
                password = parcel.readString(),
                playbackUrlDateTimeFormat = parcel.readString()!!,
                playbackUrlTimeZone = parcel.readString()!!,
                sessionTokenExpirationTimeUtc = parcel.readString(),
                supportsFullDuplex = parcel.readInt() != 0,
                vpnForcedDelayMs = parcel.readInt()
            )

        // Slots start as null, which is why the element type is nullable.
        override fun newArray(size: Int): Array<RtspStreamPropertiesDataModel?> =
            arrayOfNulls(size)
    }
}
