/*
 * Holds a single-choice entry for a pan/tilt preset, adding a selected flag to
 * BaseSingleChoiceItem. The base constructor gets the parcel before selected is read, and
 * super.writeToParcel runs before selected is written. So the one selected byte always follows
 * whatever the base class writes, and reading and writing must keep that order.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import android.os.Parcel
import android.os.Parcelable
import com.lorvirio.alarmmobile.android.fragment.dialog.BaseSingleChoiceItem
import kotlin.jvm.JvmField

class PanTiltPreset(
    parcel: Parcel? = null
) : BaseSingleChoiceItem(parcel), Parcelable {
    /**
     * With no parcel the preset starts selected; from a parcel, any nonzero byte means true and 0
     * means false.
     */
    var selected = if (parcel != null) parcel.readByte().toInt() != 0 else true

    override fun getBadgeIcon(): Int? = null

    /**
     * Returns the preset itself, so picking this item hands back the same object.
     */
    override fun getValue(): PanTiltPreset = this

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as PanTiltPreset

        return selected == other.selected
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    /**
     * Shows the item's text, or an empty string when the text is null.
     */
    override fun toString(): String {
        return text ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeByte((if (selected) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PanTiltPreset> =
            object : Parcelable.Creator<PanTiltPreset> {
                override fun createFromParcel(parcel: Parcel): PanTiltPreset {
                    return PanTiltPreset(parcel)
                }

                override fun newArray(size: Int): Array<PanTiltPreset?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
