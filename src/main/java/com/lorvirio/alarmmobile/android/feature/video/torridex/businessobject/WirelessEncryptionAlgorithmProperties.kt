/*
 * Holds one encryption algorithm option read from JSON through Moshi using the PascalCase keys
 * given by @Json, and lets it pass between Android components as a Parcelable. writeToParcel and
 * the nested creator must agree on field order: three strings and an int in sequence, then the
 * boolean stored as an int.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class WirelessEncryptionAlgorithmProperties(
    @Json(name = "SiteSurveyIdentifier")
    val siteSurveyIdentifier: String,
    @Json(name = "PayloadValue")
    val payloadValue: String,
    @Json(name = "Algorithm")
    val algorithm: Int,
    @Json(name = "DisplayName")
    val displayName: String,
    @Json(name = "ManualSelectionAllowed")
    val manualSelectionAllowed: Boolean
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in declaration order, and createFromParcel reads them back in exactly
     * this order, so any reorder or new field here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(siteSurveyIdentifier)
        dest.writeString(payloadValue)
        dest.writeInt(algorithm)
        dest.writeString(displayName)
        // Parcel has no plain boolean slot in this scheme: true is stored as 1 and false as 0, and
        // the reader treats any nonzero int as true.
        dest.writeInt(if (manualSelectionAllowed) 0x1 else 0x0)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<WirelessEncryptionAlgorithmProperties> =
            WirelessEncryptionAlgorithmPropertiesCreator()
    }

    class WirelessEncryptionAlgorithmPropertiesCreator :
        Parcelable.Creator<WirelessEncryptionAlgorithmProperties> {
        /**
         * The !! turns a null string in the parcel into a NullPointerException, because all three
         * string properties are non-null.
         */
        override fun createFromParcel(source: Parcel) =
            WirelessEncryptionAlgorithmProperties(
                siteSurveyIdentifier = source.readString()!!,
                payloadValue = source.readString()!!,
                algorithm = source.readInt(),
                displayName = source.readString()!!,
                manualSelectionAllowed = source.readInt() != 0
            )

        override fun newArray(size: Int): Array<WirelessEncryptionAlgorithmProperties?> {
            return arrayOfNulls(size)
        }
    }
}
