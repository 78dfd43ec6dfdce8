/*
 * Moshi-mapped state of a drone: a status string, optional battery level and pose, and the names
 * of its available commands.
 */
package com.lorvirio.alarmmobile.android.feature.drone.common.webservice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only deviceId and status are required; absent fields fall back to null or an empty set, and the
 * var fields can be changed in place.
 */
@JsonClass(generateAdapter = true)
data class DroneStateDataModel(
    @Json(name = "deviceId")
    val deviceId: Int,
    @Json(name = "status")
    var status: String,
    @Json(name = "batteryLevel")
    var batteryLevel: Int? = null,
    @Json(name = "x")
    var x: Double? = null,
    @Json(name = "y")
    var y: Double? = null,
    @Json(name = "yaw")
    var yaw: Double? = null,
    @Json(name = "availableCommands")
    val availableCommands: Set<String> = emptySet(),
)
