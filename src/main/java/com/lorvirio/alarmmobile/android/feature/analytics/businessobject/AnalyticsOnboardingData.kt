/*
 * Holds the three onboarding privacy values that arrive under the JSON keys PrivacyScreenLabel,
 * PrivacyButtonLabel and ShouldShowPrivacyScreen, and lets them travel in an Android Parcel.
 * writeToParcel and createFromParcel must keep the same field order: two strings, then an int
 * flag.
 */
package com.lorvirio.alarmmobile.android.feature.analytics.businessobject

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class AnalyticsOnboardingData(
    @Json(name = "PrivacyScreenLabel")
    var privacyScreenLabel: String = "",
    @Json(name = "PrivacyButtonLabel")
    var privacyButtonLabel: String = "",
    @Json(name = "ShouldShowPrivacyScreen")
    var shouldShowPrivacyScreen: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(privacyScreenLabel)
        dest.writeString(privacyButtonLabel)
        // The Boolean goes into the parcel as an int, 1 for true and 0 for false; the reader
        // treats any nonzero value as true.
        dest.writeInt(if (shouldShowPrivacyScreen) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsOnboardingData> {
        override fun createFromParcel(parcel: Parcel): AnalyticsOnboardingData {
            // Both strings are force-unwrapped, so a parcel holding null where a label belongs
            // throws NullPointerException.
            return AnalyticsOnboardingData(
                privacyScreenLabel = parcel.readString()!!,
                privacyButtonLabel = parcel.readString()!!,
                shouldShowPrivacyScreen = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AnalyticsOnboardingData?> {
            return arrayOfNulls(size)
        }
    }
}
