/*
 * Carries one water issue, made of a description, detection start and end texts and an icon, so it
 * can be shown as a titled item and passed between Android components as a `Parcelable`. The
 * parcel constructor reads the fields in the same order that `writeToParcel` writes them: label,
 * start, end, icon ordinal.
 */
package com.lorvirio.alarmmobile.android.feature.water.presentable

import alarm.icons.NotificationIcon
import android.os.Parcel
import android.os.Parcelable
import app.ui.card.TitledItem
import app.util2.writeEnumOrdinal

class WaterIssuePresentable(
    private val issueDescription: String,
    val detectedStart: String,
    val detectedEnd: String,
    val icon: NotificationIcon
) : TitledItem, Parcelable {

    /**
     * A null string is read back as empty text, and a negative ordinal is read back as `NOT_SET`.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt().let { ordinal -> if (ordinal >= 0) NotificationIcon.values()[ordinal] else null }
            ?: NotificationIcon.NOT_SET
    )

    override fun getLabel(): String? {
        return issueDescription
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the description through `getLabel()`, so the first field read back is the label.
        dest.writeString(getLabel())
        dest.writeString(detectedStart)
        dest.writeString(detectedEnd)
        dest.writeEnumOrdinal(icon)
    }

    companion object CREATOR : Parcelable.Creator<WaterIssuePresentable> {
        override fun createFromParcel(parcel: Parcel): WaterIssuePresentable {
            return WaterIssuePresentable(parcel)
        }

        override fun newArray(size: Int): Array<WaterIssuePresentable?> {
            return arrayOfNulls(size)
        }
    }
}
