/*
 * Moshi-mapped record of one poi on a device, giving its name and a pose as x, y and yaw.
 */
package com.lorvirio.alarmmobile.android.feature.drone.common.webservice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null with no default, so JSON lacking any of them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class DronePoiDataModel(
    @Json(name = "deviceId")
    val deviceId: Int,
    @Json(name = "poiId")
    val poiId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "x")
    val x: Double,
    @Json(name = "y")
    val y: Double,
    @Json(name = "yaw")
    val yaw: Double,
)
