/*
 * Parcelable value for one playback speed: an integer speed, its display text and a mutable stream
 * name, written to a Parcel and read back in the same field order.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.model

import android.os.Parcel
import android.os.Parcelable

data class SupportedPlaybackSpeed(
    val speed: Int,
    val speedRepresentation: String,
    var streamName: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(speed)
        dest.writeString(speedRepresentation)
        dest.writeString(streamName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportedPlaybackSpeed> = SupportedPlaybackSpeedCreator()
    }

    class SupportedPlaybackSpeedCreator : Parcelable.Creator<SupportedPlaybackSpeed> {
        override fun createFromParcel(parcel: Parcel): SupportedPlaybackSpeed {
            // Reads in the order writeToParcel wrote: the int, then the two strings. The !! makes
            // a null string in the parcel throw instead of building an object.
            return SupportedPlaybackSpeed(
                speed = parcel.readInt(),
                speedRepresentation = parcel.readString()!!,
                streamName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SupportedPlaybackSpeed?> = arrayOfNulls(size)
    }
}
