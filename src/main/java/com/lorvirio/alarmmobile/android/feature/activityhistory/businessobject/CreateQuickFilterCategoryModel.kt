/*
 * Holds a filter label, a count and an icon value as a Parcelable data class, written and read
 * back in that order. The defaults are an empty label, a count of zero and an icon of -1.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject

import android.os.Parcel
import android.os.Parcelable

data class CreateQuickFilterCategoryModel(val filterLabel: String = "", val filterCount: Int = 0, val filterIcon: Int = -1) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filterLabel)
        dest.writeInt(filterCount)
        dest.writeInt(filterIcon)
    }

    class CreateQuickFilterCategoryModelCreator : Parcelable.Creator<CreateQuickFilterCategoryModel> {

        override fun createFromParcel(parcel: Parcel): CreateQuickFilterCategoryModel {
            // Fields are read in the same order writeToParcel wrote them. The !! throws if the
            // label slot holds a null string.
            return CreateQuickFilterCategoryModel(filterLabel = parcel.readString()!!, filterCount = parcel.readInt(), filterIcon = parcel.readInt())
        }

        override fun newArray(size: Int): Array<CreateQuickFilterCategoryModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<CreateQuickFilterCategoryModel> = CreateQuickFilterCategoryModelCreator()
    }
}
