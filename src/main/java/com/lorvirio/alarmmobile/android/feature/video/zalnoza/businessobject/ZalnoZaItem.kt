/*
 * Holds a clip date as its original string plus a Date parsed from it, and keeps the two in step:
 * the constructor and setClipDate both store the string and then parse it again. It always reports
 * its type as DATE_ITEM. Parcelling writes only the string, and the creator rebuilds the object
 * through the constructor, so the receiving side derives the Date again instead of receiving it.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import android.os.Parcel
import android.os.Parcelable
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import java.util.Date

/**
 * Saved clip entry holding a clip date string together with its parsed date
 */
open class ZalnoZaItem(
        clipDateString: String = ""): BaseBraleRio {
    internal var clipDateString: String = ""
    internal var clipDate: Date = Date()

    /**
     * This runs after the property initializers above, so it replaces their defaults with the
     * constructor argument and the date parsed from it.
     */
    init {
        this.clipDateString = clipDateString
        parseClipDate()
    }

    fun setClipDate(clipDate: String) {
        this.clipDateString = clipDate
        parseClipDate()
    }

    private fun parseClipDate() {
        this.clipDate = BaseStringUtils.parseGmtXmlDate(clipDateString)
    }

    override fun getType(): ZalnoZaType {
        return ZalnoZaType.DATE_ITEM

    }

    override fun getClipDateParsed(): Date {
        return clipDate
    }

    override fun getStringClipDate(): String {
        return clipDateString
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.clipDateString)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZalnoZaItem> = object : Parcelable.Creator<ZalnoZaItem> {
            override fun createFromParcel(src: Parcel): ZalnoZaItem {
                // Throws a NullPointerException if the parcel holds a null string at this
                // position.
                return ZalnoZaItem(
                        src.readString()!!)
            }

            override fun newArray(size: Int): Array<ZalnoZaItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
