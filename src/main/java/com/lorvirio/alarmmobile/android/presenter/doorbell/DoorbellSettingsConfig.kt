/*
 * Parcelable holder for one doorbell camera's settings, passed to the view to open its settings
 * screen. writeToParcel and CREATOR must keep the same field order, and booleans travel as ints.
 */
package com.lorvirio.alarmmobile.android.presenter.doorbell

import android.os.Parcel
import android.os.Parcelable

data class DoorbellSettingsConfig(
        val unitId: Int,
        val cameraId: Int,
        val mac: String?,
        val isNestCamera: Boolean,
        val deviceDescription: String?,
        val supportsSignalStrength: Boolean

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order here must match createFromParcel exactly; booleans are written as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(unitId)
        dest.writeInt(cameraId)
        dest.writeString(mac)
        dest.writeInt(if (isNestCamera) 1 else 0)
        dest.writeString(deviceDescription)
        dest.writeInt(if (supportsSignalStrength) 1 else 0)
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<DoorbellSettingsConfig> {
        /**
         * Reads the fields in the order they were written; any nonzero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel) =
            DoorbellSettingsConfig(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<DoorbellSettingsConfig?> = arrayOfNulls(size)
    }
}
