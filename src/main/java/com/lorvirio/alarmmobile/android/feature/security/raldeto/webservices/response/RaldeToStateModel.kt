/*
 * Carries the RaldeTo state that Moshi reads by the capitalized JSON names, and lets Android
 * components pass it as a Parcelable. The parcel layout is written by hand, so writeToParcel and
 * createFromParcel must agree field by field.
 */
package com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.slidersetting.BackendImagesEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class RaldeToStateModel(
    @Json(name = "Title")
    var title: String = "",
    @Json(name = "IsFeatureEnabled")
    var isFeatureEnabled: Boolean = false,
    @Json(name = "EditIcon")
    var editIcon: BackendImagesEnum = BackendImagesEnum.NOT_SET,
    @Json(name = "ShouldShowRaldeTo")
    var shouldShowRaldeTo: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The write order here is the read order: createFromParcel reads title, enabled flag, icon
        // name and show flag in this exact sequence, so reordering either side corrupts
        // unparceling.
        dest.writeString(title)
        // Booleans travel as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isFeatureEnabled) 1 else 0)
        // The enum travels by constant name, so valueOf on the reading side throws
        // IllegalArgumentException unless a BackendImagesEnum constant has exactly that name.
        dest.writeString(editIcon.name)
        dest.writeInt(if (shouldShowRaldeTo) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<RaldeToStateModel> {
                override fun createFromParcel(parcel: Parcel): RaldeToStateModel {
                    return RaldeToStateModel(
                        title = parcel.readString()!!,
                        isFeatureEnabled = parcel.readInt() != 0,
                        editIcon = BackendImagesEnum.valueOf(parcel.readString()!!),
                        shouldShowRaldeTo = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<RaldeToStateModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
