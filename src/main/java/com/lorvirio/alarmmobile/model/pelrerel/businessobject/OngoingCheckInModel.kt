/*
 * Carries a check-in's id, scheduled and respond-by times and snooze duration between Android
 * components as a Parcelable. writeToParcel and the creator must handle the fields in the same
 * order: int, string, string, int.
 */
package com.lorvirio.alarmmobile.model.pelrerel.businessobject

import android.os.Parcel
import android.os.Parcelable

data class OngoingCheckInModel(
        val id: Int = -1,
        val scheduledTime: String = "",
        val respondByTime: String = "",
        val snoozeDuration: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(scheduledTime)
        dest.writeString(respondByTime)
        dest.writeInt(snoozeDuration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OngoingCheckInModel> = OngoingCheckInModelCreator()
    }

    class OngoingCheckInModelCreator : Parcelable.Creator<OngoingCheckInModel> {
        override fun createFromParcel(parcel: Parcel): OngoingCheckInModel {
            // Values are read in write order. The non-null asserts throw only if the parcel holds
            // a null string, and writeToParcel writes these non-null fields as they are.
            return OngoingCheckInModel(parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<OngoingCheckInModel?> {
            return arrayOfNulls(size)
        }
    }
}
