/*
 * Describes an activity filter: an id, a description, a days-back window, a set of contact ids,
 * selected category items, two display flags and a sort order. writeToParcel and
 * QuickFilterCreator.createFromParcel mirror each other field by field. Each collection is sent as
 * its size followed by its elements. Other models in this package embed it by calling
 * writeToParcel and CREATOR.createFromParcel directly.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject

import android.os.Parcel
import android.os.Parcelable
import activityhistory2.ActivityTimeframe
import com.lorvirio.alarmmobile.model.activityhistory.businessobject.CategoryFilterItem

/**
 * The defaults are id -1, the RECENT_ACTIVITY day span, no contacts or categories, other video
 * clips hidden, open-eye filtering off and sort order 1.
 */
data class QuickFilter(val id: Int = -1,
                            var description: String = "",
                            var daysBack: Int = ActivityTimeframe.RECENT_ACTIVITY.daysBack,
                            var contactIds: HashSet<String> = HashSet(),
                            var categories: List<CategoryFilterItem> = listOf(),
                            var isHideOtherVideoClips: Boolean = true,
                            var isShowOnlyOpenEyeEvents: Boolean = false,
                            var sortOrder: Int = 1) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(description)
        dest.writeInt(daysBack)
        dest.writeInt(contactIds.size)
        // Contact ids follow in the set's iteration order, so their order within the parcel is not
        // fixed.
        contactIds.forEach {
            dest.writeString(it)
        }
        dest.writeInt(categories.size)
        categories.forEach { categoryFilterItem ->
            dest.writeParcelable(categoryFilterItem, flags)
        }
        dest.writeInt(if (isHideOtherVideoClips) 1 else 0)
        dest.writeInt(if (isShowOnlyOpenEyeEvents) 1 else 0)
        dest.writeInt(sortOrder)
    }

    class QuickFilterCreator : Parcelable.Creator<QuickFilter> {

        override fun createFromParcel(parcel: Parcel): QuickFilter {
            val id = parcel.readInt()
            val description = parcel.readString()
            val daysBack = parcel.readInt()
            val contactIdSize = parcel.readInt()
            val contactIds = ArrayList<String>(contactIdSize)
            (0 until contactIdSize).forEach { _ ->
                contactIds.add(parcel.readString())
            }
            val categoriesSize = parcel.readInt()
            val categories = ArrayList<CategoryFilterItem>(categoriesSize)
            (0 until categoriesSize).forEach { _ ->
                val categoryFilterItem = parcel.readParcelable<CategoryFilterItem>(
                        QuickFilter::class.java.classLoader)
                categories.add(categoryFilterItem)
            }
            val isHideOtherVideoClips = parcel.readInt() != 0
            val isShowOnlyOpenEyeEvents = parcel.readInt() != 0
            val sortOrder = parcel.readInt()

            // The contact ids are gathered into a list first and only then turned back into a
            // HashSet for the constructor.
            return QuickFilter(id, description, daysBack, HashSet(contactIds), categories, isHideOtherVideoClips,
                               isShowOnlyOpenEyeEvents, sortOrder)
        }

        override fun newArray(size: Int): Array<QuickFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<QuickFilter> = QuickFilterCreator()
    }
}
