/*
 * Holds one email address with a numeric type and a display label, and sends them through a Parcel
 * as a string, an int and a string in that order. getEmpty builds an instance with blank strings
 * and type zero.
 */
package com.lorvirio.alarmmobile.android.feature.importcontact.businesslogic

import android.os.Parcel
import android.os.Parcelable

import com.lorvirio.alarmmobile.android.util.ParcelableKt

data class ContactEmail(val emailAddress: String, val type: Int, val emailTypeLabel: String) : ParcelableKt {
    /**
     * Reads the fields in the order writeToParcel writes them, and turns a null string from the
     * parcel into an empty string.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(emailAddress)
        writeInt(type)
        writeString(emailTypeLabel)
    }

    companion object CREATOR : Parcelable.Creator<ContactEmail> {
        override fun createFromParcel(parcel: Parcel): ContactEmail {
            return ContactEmail(parcel)
        }

        override fun newArray(size: Int): Array<ContactEmail?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun getEmpty(): ContactEmail {
            return ContactEmail("", 0, "")
        }
    }
}
