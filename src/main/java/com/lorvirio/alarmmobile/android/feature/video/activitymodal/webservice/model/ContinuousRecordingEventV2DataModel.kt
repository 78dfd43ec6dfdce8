/*
 * Holds one continuous recording event as the server sends it, with times kept as strings and the
 * event type as a raw int. Moshi decodes it through the matching adapter, and Android passes it
 * between components as a Parcelable. toContinuousRecordingEvent converts it to the domain model.
 * Parcel writing and reading must keep the same order: two strings, then two ints.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model

import android.os.Parcel
import android.os.Parcelable
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousRecordingEventV2
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.EventType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContinuousRecordingEventV2DataModel(
    @Json(name = "StartTimeUtc") val startTimeUtc: String,
    @Json(name = "StopTimeUtc") val stopTimeUtc: String,
    @Json(name = "EventInSeconds") val eventInSeconds: Int,
    @Json(name = "EventType") val eventType: Int
) : Parcelable {
    /**
     * The !! throws if a null string was parceled, but writeToParcel only writes these non-null
     * fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()) {
    }

    /**
     * Only eventType is converted, through EventType.fromInt; the other three values pass through
     * unchanged.
     */
    fun toContinuousRecordingEvent(): ContinuousRecordingEventV2 {
        return ContinuousRecordingEventV2(
            startTimeUtc,
            stopTimeUtc,
            eventInSeconds,
            EventType.fromInt(eventType)
        )
    }

    /**
     * The write order must match the read order in the parcel constructor, or fields would be
     * swapped on restore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTimeUtc)
        parcel.writeString(stopTimeUtc)
        parcel.writeInt(eventInSeconds)
        parcel.writeInt(eventType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, so the companion carries
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<ContinuousRecordingEventV2DataModel> {
        override fun createFromParcel(parcel: Parcel): ContinuousRecordingEventV2DataModel {
            return ContinuousRecordingEventV2DataModel(parcel)
        }

        override fun newArray(size: Int): Array<ContinuousRecordingEventV2DataModel?> {
            return arrayOfNulls(size)
        }
    }
}
