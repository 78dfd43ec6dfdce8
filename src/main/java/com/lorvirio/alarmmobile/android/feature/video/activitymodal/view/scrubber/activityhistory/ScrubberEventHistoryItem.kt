/*
 * Carries one scrubber timeline marker, made of a reassignable start time in seconds, an event
 * start in milliseconds and a color int, and converts it to and from an Android Parcel.
 * writeToParcel and CREATOR must agree on field order and types.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.scrubber.activityhistory

import android.os.Parcel
import android.os.Parcelable

/**
 * Item representing a marker in the scrubber
 * to highlight an event in the timeline
 */
data class ScrubberEventHistoryItem(
    /** Start time in seconds, mutable */
    var cachedAbsoluteStartTimeSeconds: Long,
    val eventStartTimeMillis: Long,
    val eventColor: Int
) : Parcelable {

    /**
     * Returns 0 because only primitive values are written, with no file descriptors or other
     * special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes long, long, then int. createFromParcel reads them back in this same order, so
     * reordering either side would load values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cachedAbsoluteStartTimeSeconds)
        dest.writeLong(eventStartTimeMillis)
        dest.writeInt(eventColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScrubberEventHistoryItem> {
            override fun createFromParcel(parcel: Parcel) = ScrubberEventHistoryItem(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt()
            )

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<ScrubberEventHistoryItem>(size)
        }
    }
}
