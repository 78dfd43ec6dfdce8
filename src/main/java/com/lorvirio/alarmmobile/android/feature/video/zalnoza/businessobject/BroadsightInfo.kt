/*
 * Carries a relevance score and an integer quality code, read from the JSON keys Relevance and
 * Quality. When Quality is absent, the code defaults to the value of ClipQuality.UNSPECIFIED.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BroadsightInfo(
    @Json(name = "Relevance") val relevance: Double = 0.0,
    @Json(name = "Quality") val quality: Int = ClipQuality.UNSPECIFIED.value
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes relevance and then quality; createFromParcel reads them back in the same order, so
     * the two methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(relevance)
        dest.writeInt(quality)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BroadsightInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<BroadsightInfo> {
        override fun createFromParcel(parcel: Parcel) =
            BroadsightInfo(
                parcel.readDouble(),
                parcel.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<BroadsightInfo>(size)
    }
}
