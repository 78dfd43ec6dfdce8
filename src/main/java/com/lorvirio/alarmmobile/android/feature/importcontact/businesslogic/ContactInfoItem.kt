/*
 * Describes one selectable contact entry: an optional kind, a category label, a value and a
 * mutable checked flag. It travels through a Parcel with the kind stored as an enum ordinal. The
 * reading constructor must mirror the write order of writeToParcel field by field.
 */
package com.lorvirio.alarmmobile.android.feature.importcontact.businesslogic

import android.os.Parcel
import android.os.Parcelable

import com.lorvirio.alarmmobile.android.util.ParcelableKt

import evvato.ContactKind

import app.util2.readBooleanCompat
import app.util2.writeBooleanCompat
import com.lorvirio.alarmmobile.android.util.writeEnum

data class ContactInfoItem(val itemType: ContactKind?, val itemCategory: String, val itemValue: String, var isItemChecked: Boolean): ParcelableKt {
    constructor(parcel: Parcel) : this(
            // A negative ordinal marks a missing item type
            parcel.readInt().let {
                // A non-negative ordinal indexes ContactKind.values(), so an ordinal outside the
                // enum's range throws here.
                return@let if (it >= 0) ContactKind.values().get(it) else null
            },
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readBooleanCompat())

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // Whatever writeEnum emits must be an int that the constructor reads back as an ordinal,
        // or the later fields are read from the wrong position.
        writeEnum(itemType)
        writeString(itemCategory)
        writeString(itemValue)
        writeBooleanCompat(isItemChecked)
    }

    companion object CREATOR : Parcelable.Creator<ContactInfoItem> {
        override fun createFromParcel(parcel: Parcel): ContactInfoItem {
            return ContactInfoItem(parcel)
        }

        override fun newArray(size: Int): Array<ContactInfoItem?> {
            return arrayOfNulls(size)
        }
    }
}
