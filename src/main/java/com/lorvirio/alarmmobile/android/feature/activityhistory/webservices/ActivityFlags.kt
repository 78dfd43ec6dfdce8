/*
 * Holds two boolean flags read from the JSON keys HasSVR and HasSD, and lets them travel through a
 * Parcel, where each flag is written as an int.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityFlags(
    @Json(name = "HasSVR")
    val hasSvr: Boolean = false,
    @Json(name = "HasSD")
    val hasSd: Boolean = false
) : Parcelable {

    /**
     * Writes hasSvr then hasSd as 1 or 0, and createFromParcel reads them back in that same order,
     * so the two must stay aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (hasSvr) 1 else 0)
        dest.writeInt(if (hasSd) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityFlags> {
            override fun createFromParcel(parcel: Parcel) = ActivityFlags(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<ActivityFlags?> = arrayOfNulls(size)
        }
    }
}
