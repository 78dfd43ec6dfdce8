/*
 * Wraps a QuickFilter with two view-state flags, checked and reorder mode, as a Parcelable.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject

import android.os.Parcel
import android.os.Parcelable

data class QuickFilterModel(
    val quickFilter: QuickFilter = QuickFilter(), var isChecked: Boolean = false,
    var isInReorderMode: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The QuickFilter is written inline, without a class name. The creator therefore reads it
        // back with QuickFilter.CREATOR first, then reads the two flags in this order.
        quickFilter.writeToParcel(dest, flags)
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeInt(if (isInReorderMode) 1 else 0)
    }

    class QuickFilterModelCreator : Parcelable.Creator<QuickFilterModel> {

        override fun createFromParcel(parcel: Parcel): QuickFilterModel {
            val quickFilter = QuickFilter.CREATOR.createFromParcel(parcel)
            // Any nonzero int reads as true, matching the 1 or 0 that writeToParcel writes.
            val isChecked = parcel.readInt() != 0
            val isInReorderMode = parcel.readInt() != 0

            return QuickFilterModel(quickFilter, isChecked, isInReorderMode)
        }

        override fun newArray(size: Int): Array<QuickFilterModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<QuickFilterModel> = QuickFilterModelCreator()
    }
}
