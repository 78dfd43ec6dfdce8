/*
 * Moshi-mapped record of one mission on a device: its name, an optional duration in seconds and a
 * list of poi ids.
 */
package com.lorvirio.alarmmobile.android.feature.drone.common.webservice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the JSON key pois is renamed, to poiIds; a null durationSeconds is accepted.
 */
@JsonClass(generateAdapter = true)
data class DroneMissionDataModel(
    @Json(name = "deviceId")
    val deviceId: Int,
    @Json(name = "missionId")
    val missionId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "durationSeconds")
    val durationSeconds: Int?,
    @Json(name = "pois")
    val poiIds: List<String>,
)
