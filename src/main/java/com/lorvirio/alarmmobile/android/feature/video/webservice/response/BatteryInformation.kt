/*
 * Battery state read from the IsBatteryPowered and BatteryLevel JSON keys, both required and
 * non-null, and able to travel in a Parcel.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class BatteryInformation(
    @Json(name = "IsBatteryPowered") val isBatteryPowered: Boolean,
    @Json(name = "BatteryLevel") val batteryLevel: Int
) : Parcelable {

    companion object
}
