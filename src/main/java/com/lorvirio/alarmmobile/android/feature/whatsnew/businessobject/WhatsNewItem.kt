/*
 * Describes one what's-new entry, made of a title, a description and an icon, and implements
 * Parcelable by hand. writeToParcel and createFromParcel must keep the same field order: title,
 * description, then the icon's enum name.
 */
package com.lorvirio.alarmmobile.android.feature.whatsnew.businessobject

import android.os.Parcel
import android.os.Parcelable
import alarm.icons.NotificationIcon

data class WhatsNewItem(
    var title: String = "",
    var description: String = "",
    var image: NotificationIcon = NotificationIcon.NOT_SET,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        // The enum is stored by name, so reading relies on a constant with that exact name still
        // existing; valueOf throws IllegalArgumentException otherwise.
        dest.writeString(image.name)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<WhatsNewItem> {
            override fun createFromParcel(parcel: Parcel): WhatsNewItem {
                // The non-null assertions hold for parcels written by writeToParcel, because all
                // three fields are non-null there.
                return WhatsNewItem(
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    image = NotificationIcon.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<WhatsNewItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
