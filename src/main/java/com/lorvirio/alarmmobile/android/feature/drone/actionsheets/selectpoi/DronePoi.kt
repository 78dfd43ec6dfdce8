/*
 * Holds one point of interest as an id and a display name, and implements Parcelable so it can
 * ride in an Intent extra; writeToParcel and createFromParcel both use the order poiId then name.
 */
package com.lorvirio.alarmmobile.android.feature.drone.actionsheets.selectpoi

import android.os.Parcel
import android.os.Parcelable

data class DronePoi(val poiId: String, val name: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DronePoi> {
            override fun createFromParcel(parcel: Parcel): DronePoi {
                // Strings are read back in the order writeToParcel wrote them, and readString()!!
                // throws if either one was written as null.
                return DronePoi(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DronePoi?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(poiId)
        dest.writeString(name)
    }
}
