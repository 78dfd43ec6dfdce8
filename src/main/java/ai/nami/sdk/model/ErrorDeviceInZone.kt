/*
 * Pairs a device name with a zone name and writes both strings into an Android Parcel, so the pair
 * can pass between components.
 */
package ai.nami.sdk.model

import android.os.Parcel
import android.os.Parcelable

data class ErrorDeviceInZone(
    val name: String,
    val zoneName: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(zoneName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorDeviceInZone> {
        /**
         * Reads the strings back in the order writeToParcel wrote them, and turns a null string
         * into an empty one.
         */
        override fun createFromParcel(parcel: Parcel) = ErrorDeviceInZone(
            name = parcel.readString() ?: "",
            zoneName = parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<ErrorDeviceInZone?> = arrayOfNulls(size)
    }
}
