/*
 * Bundles a QuickFilter, a list of category label and count entries, and a name-error flag into
 * one Parcelable. Nested values are written inline through their own writeToParcel rather than
 * writeParcelable. Because no class name goes into the stream, the reader must call each type's
 * CREATOR directly and read the values in exactly the same order: filter, count, entries, flag.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject

import android.os.Parcel
import android.os.Parcelable

class CreateQuickFilterModel(val quickFilter: QuickFilter = QuickFilter(),
                             val filtersLabelAndCount: List<CreateQuickFilterCategoryModel> = listOf(),
                             var isQuickFilterNameError: Boolean = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        quickFilter.writeToParcel(dest, flags)
        // The count prefix tells the reader how many category entries follow before the flag.
        dest.writeInt(filtersLabelAndCount.size)
        filtersLabelAndCount.forEach { filterCategory ->
            filterCategory.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isQuickFilterNameError) 1 else 0)
    }

    class CreateQuickFilterModelCreator : Parcelable.Creator<CreateQuickFilterModel> {

        override fun createFromParcel(parcel: Parcel): CreateQuickFilterModel {
            val quickFilter = QuickFilter.CREATOR.createFromParcel(parcel)
            val catListSize = parcel.readInt()
            // Capacity is preset to the count just read; a count of 0 yields an empty list, and
            // the loop body never runs.
            val filtersLabelAndCount = ArrayList<CreateQuickFilterCategoryModel>(catListSize)
            (0 until catListSize).forEach { _ ->
                filtersLabelAndCount.add(CreateQuickFilterCategoryModel.CREATOR.createFromParcel(parcel))
            }
            val isQuickFilterNameError = parcel.readInt() != 0

            return CreateQuickFilterModel(quickFilter, filtersLabelAndCount, isQuickFilterNameError)
        }

        override fun newArray(size: Int): Array<CreateQuickFilterModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<CreateQuickFilterModel> = CreateQuickFilterModelCreator()
    }
}
