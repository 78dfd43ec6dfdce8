/*
 * Carries a classification type, a web view id and a feedback-button flag, decoded from JSON by
 * Moshi and passed between Android components as a Parcelable that writes three ints.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZalnoZaClassificationInfo(
    @Json(name = "ClassificationType") val classificationType: Int,
    @Json(name = "WebViewId") val webViewId: Int,
    @Json(name = "ShowsFeedbackButton") val showsFeedbackButton: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, since Parcel fields are read
     * by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(classificationType)
        dest.writeInt(webViewId)
        // The Boolean is stored as int 1 or 0, and createFromParcel treats any non-zero value as
        // true.
        dest.writeInt(if (showsFeedbackButton) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZalnoZaClassificationInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ZalnoZaClassificationInfo> {

        override fun createFromParcel(parcel: Parcel): ZalnoZaClassificationInfo {
            return ZalnoZaClassificationInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ZalnoZaClassificationInfo?> = arrayOfNulls(size)
    }
}
