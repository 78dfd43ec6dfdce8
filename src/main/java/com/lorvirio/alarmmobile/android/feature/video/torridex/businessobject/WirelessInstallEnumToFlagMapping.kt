/*
 * Pairs an integer enum value with a string flag. Moshi reads the pair from the JSON keys "Enum"
 * and "Flag", and it can travel between Android components as a Parcelable. The parcel holds the
 * int first and then the string, and ParcelCreator reads them in that same order.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WirelessInstallEnumToFlagMapping(
    @Json(name = "Enum") val enum: Int,
    @Json(name = "Flag") val flag: String
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(enum)
            writeString(flag)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WirelessInstallEnumToFlagMapping> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<WirelessInstallEnumToFlagMapping> {
        override fun createFromParcel(parcel: Parcel): WirelessInstallEnumToFlagMapping {
            // readString()!! throws NullPointerException if the parcel holds null where the flag
            // is expected.
            return WirelessInstallEnumToFlagMapping(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WirelessInstallEnumToFlagMapping?> {
            return arrayOfNulls(size)
        }
    }
}
