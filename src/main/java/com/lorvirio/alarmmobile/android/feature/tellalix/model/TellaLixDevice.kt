/*
 * Models one device decoded by Moshi from the JSON keys named in each annotation; a missing key
 * keeps its default: -1 for the numbers, an empty name and the UNKNOWN state value.
 */
package com.lorvirio.alarmmobile.android.feature.tellalix.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class TellaLixDevice(
    @Json(name = "DeviceId") val id: Int = -1,
    @Json(name = "CustomerId") val customerId: Int = -1,
    @Json(name = "DeviceName") val name: String = "",
    @Json(name = "State") var deviceStatusEnumValue: Int = TellaLixDeviceState.UNKNOWN.value,
    @Json(name = "TroubleConditionType") var troubleConditionType: Int = -1
)
