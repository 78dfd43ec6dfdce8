/*
 * Holds the main text, subtitle, icon and icon colour of one single-choice entry, and can be
 * written to a Parcel and rebuilt through the CREATOR companion. An icon of -1 means no icon: the
 * constructor turns it into null, a null icon is written to the parcel as -1, and -1 is read back
 * as null.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog

import android.os.Parcel
import android.os.Parcelable
import com.lorvirio.alarmmobile.android.util.SingleChoiceItem

/**
 * The default [SingleChoiceItem] implementation.
 */
open class BaseSingleChoiceItem(
    private var mainText: String? = null,
    private var subText: String? = null,
    private var displayIcon: Int? = null,
    private var displayIconColor: Int? = null
) : SingleChoiceItem, Parcelable {

    /**
     * Turning -1 into null means getIcon never returns -1, and an item built with -1 equals one
     * built with null.
     */
    init {
        // -1 means no icon
        if(displayIcon == -1)
            this.displayIcon = null
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: main text, sub text, then the icon
     * int. A null parcel leaves every field null.
     */
    constructor(parcel: Parcel?) : this() {
        parcel?.apply {
            mainText = readString()
            subText = readString()

            val readInt = readInt()
            displayIcon = if(readInt == -1) {
                null
            } else {
                readInt
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mainText)
        parcel.writeString(subText)
        parcel.writeInt(displayIcon ?: -1)
    }

    override fun describeContents() = 0

    /**
     * The subtitle text to display for the [SingleChoiceItem].
     */

    override fun getSubtitle(): String? = subText

    /**
     * Gets the color of the icon to display for the [SingleChoiceItem].
     */

    override fun getBadgeIcon(): Int? = displayIconColor
    /**
     * Gets the icon to display for the [SingleChoiceItem].
     */

    override fun getIcon(): Int? = displayIcon
    /**
     * Gets the text to display for the [SingleChoiceItem].
     */

    override fun getText(): String? = mainText

    override fun getValue(): BaseSingleChoiceItem = this

    fun setIcon(int: Int?) {displayIcon = int}
    fun setText(text: String?) {mainText = text}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a plain BaseSingleChoiceItem,
        // even when all four fields match.
        if (javaClass != other?.javaClass) return false

        if (other !is BaseSingleChoiceItem) return false

        if (mainText != other.mainText) return false
        if (subText != other.subText) return false
        if (displayIcon != other.displayIcon) return false
        if (displayIconColor != other.displayIconColor) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so equal items hash alike. A null value counts as 0.
     */
    override fun hashCode(): Int {
        var result = mainText?.hashCode() ?: 0
        result = 31 * result + (subText?.hashCode() ?: 0)
        result = 31 * result + (displayIcon ?: 0)
        result = 31 * result + (displayIconColor ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<BaseSingleChoiceItem> {
        override fun createFromParcel(parcel: Parcel): BaseSingleChoiceItem =
            BaseSingleChoiceItem(parcel)

        override fun newArray(size: Int): Array<BaseSingleChoiceItem?> =
            arrayOfNulls(size)
    }
}
