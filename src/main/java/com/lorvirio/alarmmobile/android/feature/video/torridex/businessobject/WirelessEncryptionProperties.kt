/*
 * Holds one set of wireless encryption settings that Moshi reads from JSON, with each property
 * mapped to its JSON key through @Json. The same object can travel between Android components as a
 * Parcelable. writeToParcel writes the nine fields in declaration order, and ParcelCreator reads
 * them back in that same order, so the two lists must always change together. Booleans travel in
 * the parcel as the ints 1 or 0.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses the adapter named after this class,
 * WirelessEncryptionPropertiesJsonAdapter, for this type.
 */
@JsonClass(generateAdapter = true)
data class WirelessEncryptionProperties(
    @Json(name = "SiteSurveyIdentifier") val siteSurveyIdentifier: String,
    @Json(name = "PayloadValue") val payloadValue: String,
    @Json(name = "Encryption") val encryption: Int,
    @Json(name = "DefaultAlgorithm") val defaultAlgorithm: Int,
    @Json(name = "DisplayName") val displayName: String,
    @Json(name = "RequireAuth") val requireAuth: Boolean,
    @Json(name = "ManualSelectionAllowed") val manualSelectionAllowed: Boolean,
    @Json(name = "MinimumPasswordCharacterCount") val minimumPasswordCharacterCount: Int,
    @Json(name = "MaximumPasswordCharacterCount") val maximumPasswordCharacterCount: Int
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(siteSurveyIdentifier)
            writeString(payloadValue)
            writeInt(encryption)
            writeInt(defaultAlgorithm)
            writeString(displayName)
            // True is stored as 1 and false as 0; the reader treats any nonzero int as true.
            writeInt(if(requireAuth) 1 else 0)
            writeInt(if(manualSelectionAllowed) 1 else 0)
            writeInt(minimumPasswordCharacterCount)
            writeInt(maximumPasswordCharacterCount)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WirelessEncryptionProperties> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<WirelessEncryptionProperties> {
        override fun createFromParcel(parcel: Parcel): WirelessEncryptionProperties {
            // Argument order must match the write order exactly; each readString()!! throws
            // NullPointerException if the parcel holds null at that position.
            return WirelessEncryptionProperties(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<WirelessEncryptionProperties?> {
            return arrayOfNulls(size)
        }
    }
}
