package com.lorvirio.alarmmobile.android.feature.garvodor.model.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Identifies a card group by [id].
 * [isGroup] tells whether [id] belongs to a group rather than to a single item.
 */
data class BaaCardGroupIdentifier(val id: Int, val isGroup: Boolean) : Parcelable {

    /**
     * Field order here must match the reads in createFromParcel: id first, then isGroup.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // A Parcel stores the Boolean as an Int: 1 for true, 0 for false.
        dest.writeInt(if (isGroup) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaaCardGroupIdentifier> {
        override fun createFromParcel(parcel: Parcel): BaaCardGroupIdentifier {
            // Any nonzero Int reads back as true.
            return BaaCardGroupIdentifier(parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BaaCardGroupIdentifier?> {
            return arrayOfNulls(size)
        }
    }
}
