/*
 * Holds one noise sensor's JSON fields under their server key names. Every property has a default,
 * so NoiseSensorItemJsonAdapter can build an item when keys are missing.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class NoiseSensorItem(
    @Json(name = "CustomerId") var customerId: Int = 0,
    @Json(name = "DeviceId") var deviceId: Int = 0,
    @Json(name = "DeviceName") var name: String = "",
    @Json(name = "SensorState") var sensorState: Int = 0,
    @Json(name = "LastActivatedDateUTC") var lastActivatedDateUtc: String = ""
)
