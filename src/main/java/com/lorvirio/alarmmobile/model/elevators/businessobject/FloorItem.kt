/*
 * Models one floor of an elevator, mapped from JSON keys FloorState, CustomerId, DeviceId,
 * DeviceName and HasSchedule, with defaults used when a key is absent.
 */
package com.lorvirio.alarmmobile.model.elevators.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FloorItem(
    @Json(name = "FloorState")
    var status: Int = 0,
    @Json(name = "CustomerId")
    var customerId: Int = -1,
    @Json(name = "DeviceId")
    var deviceId: Int = -1,
    @Json(name = "DeviceName")
    var deviceName: String = "",
    @Json(name = "HasSchedule")
    var hasSchedule: Boolean = false
)
