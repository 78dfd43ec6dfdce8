/*
 * Packs a check-in request into an Android Parcel and rebuilds it from one: description, date,
 * time, emergency-contact flag, status, id and PIN. The creator reads fields in exactly the order
 * writeToParcel writes them, so adding or moving a field means changing both.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.request

import android.os.Parcel
import android.os.Parcelable

data class PelreRelCheckInRequestModel(
    val description: String,
    val date: String,
    val time: String,
    val includeEmergencyContacts: Boolean,
    val status: Int = 0,
    var id: Int = -1,
    var pin: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(date)
        dest.writeString(time)
        // The Boolean is stored as an int, 1 for true and 0 for false, and the creator treats any
        // nonzero value as true.
        dest.writeInt(if (includeEmergencyContacts) 1 else 0)
        dest.writeInt(status)
        dest.writeInt(id)
        dest.writeString(pin)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PelreRelCheckInRequestModel> = PelreRelCheckInRequestModelCreator()
    }

    class PelreRelCheckInRequestModelCreator : Parcelable.Creator<PelreRelCheckInRequestModel> {
        override fun createFromParcel(parcel: Parcel): PelreRelCheckInRequestModel {
            return PelreRelCheckInRequestModel(parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readInt() != 0, parcel.readInt(), parcel.readInt(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PelreRelCheckInRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
