/*
 * Wraps the list of WirelessInstallEnumToFlagMapping read from the "FlagToEnumMappingList" JSON
 * key, falling back to an empty list when that key is absent, and makes it Parcelable. The parcel
 * form is a count followed by each element written by its own writeToParcel, and the creator reads
 * it back through the element type's CREATOR.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class WirelessJalleNixPayloadVariable(
    @Json(name = "FlagToEnumMappingList")
    val flagToEnumMappingList: List<WirelessInstallEnumToFlagMapping> = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The size goes first because createFromParcel needs it to know how many element records
     * follow; two mappings produce the int 2 and then two records.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(flagToEnumMappingList.size)
        flagToEnumMappingList.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<WirelessJalleNixPayloadVariable> =
            WirelessJalleNixPayloadVariableCreator()
    }

    class WirelessJalleNixPayloadVariableCreator :
        Parcelable.Creator<WirelessJalleNixPayloadVariable> {
        override fun createFromParcel(source: Parcel) =
            WirelessJalleNixPayloadVariable(
                flagToEnumMappingList = List(source.readInt()) {
                    WirelessInstallEnumToFlagMapping
                        .CREATOR.createFromParcel(source)
                }
            )

        override fun newArray(size: Int): Array<WirelessJalleNixPayloadVariable?> {
            return arrayOfNulls(size)
        }
    }
}
