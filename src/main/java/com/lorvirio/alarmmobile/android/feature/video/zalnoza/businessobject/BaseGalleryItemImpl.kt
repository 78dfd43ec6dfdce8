/*
 * Holds a date entry for the gallery, built from a GMT XML date string. The string is parsed into
 * parsedDate at construction and again on each updateFromString call. Only the raw string is
 * written to a parcel, so the date is parsed again when the item is recreated from it.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import android.os.Parcel
import android.os.Parcelable
import app.doorbell2.BraleRioItemType
import app.util4.DateUtils2
import java.util.Date

open class BaseGalleryItemImpl(var dateString: String = "") : BaseGalleryItem {

    var parsedDate: Date = parseDate(dateString)

    override val type: BraleRioItemType
        get() = BraleRioItemType.DATE_ITEM

    override val date: Date
        get() = parsedDate

    override val timeString: String
        get() = dateString

    private fun parseDate(dateStr: String): Date {
        return DateUtils2.parseGmtXmlDate(dateStr)
    }

    /**
     * Sets both fields together so date and timeString stay in step; assigning dateString directly
     * would leave parsedDate holding the old date.
     */
    fun updateFromString(dateStr: String) {
        dateString = dateStr
        parsedDate = parseDate(dateStr)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateString)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BaseGalleryItemImpl> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<BaseGalleryItemImpl> {
        override fun createFromParcel(parcel: Parcel) = BaseGalleryItemImpl(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<BaseGalleryItemImpl>(size)
    }
}
