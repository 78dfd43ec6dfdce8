/*
 * Holds a Parcelable pair of a CancelResult display type and a confirmation text. The enum is
 * written as its ordinal Int, followed by the string, and read back in that order.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import android.os.Parcel
import android.os.Parcelable
import app.events.model.CancelResult

data class SceneEditConsequenceItem(
    var displayType: CancelResult = CancelResult.UNKNOWN,
    var confirmationBody: String = "") : Parcelable {

    /**
     * A negative ordinal reads back as UNKNOWN and a null string as empty; for example, reading 2
     * yields CancelResult.values()[2].
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it >= 0 }?.let { CancelResult.values()[it] } ?: CancelResult.UNKNOWN,
        parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(displayType.ordinal)
        parcel.writeString(confirmationBody)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SceneEditConsequenceItem> {
        override fun createFromParcel(parcel: Parcel): SceneEditConsequenceItem {
            return SceneEditConsequenceItem(parcel)
        }

        override fun newArray(size: Int): Array<SceneEditConsequenceItem?> {
            return arrayOfNulls(size)
        }
    }
}
