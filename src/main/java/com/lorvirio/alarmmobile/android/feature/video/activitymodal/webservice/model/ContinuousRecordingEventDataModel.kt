package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import video.playback.ContinuousRecordingEvent
import video.playback.PlaybackStatusCode

/**
 * Continuous recording event as returned by the web service.
 */
@JsonClass(generateAdapter = true)
data class ContinuousRecordingEventDataModel(
    @Json(name = "StartTimeUtc") val startTimeUtc: String,
    @Json(name = "StopTimeUtc") val stopTimeUtc: String,
    @Json(name = "EventInSeconds") val eventInSeconds: Int,
    @Json(name = "EventType") val eventType: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContinuousRecordingEventDataModel> =
            object : Parcelable.Creator<ContinuousRecordingEventDataModel> {

                // Reads in the order writeToParcel writes, two strings and then two ints; changing
                // one side alone scrambles the fields. A null string read here throws at !!.
                override fun createFromParcel(parcel: Parcel): ContinuousRecordingEventDataModel {
                    return ContinuousRecordingEventDataModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<ContinuousRecordingEventDataModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.startTimeUtc)
        parcel.writeString(this.stopTimeUtc)
        parcel.writeInt(this.eventInSeconds)
        parcel.writeInt(this.eventType)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The raw EventType int is mapped through PlaybackStatusCode.fromValue.
     */
    fun toDomainModel(): ContinuousRecordingEvent {
        return ContinuousRecordingEvent(
            startTimeUtc,
            stopTimeUtc,
            eventInSeconds,
            PlaybackStatusCode.fromValue(eventType)
        )
    }
}
