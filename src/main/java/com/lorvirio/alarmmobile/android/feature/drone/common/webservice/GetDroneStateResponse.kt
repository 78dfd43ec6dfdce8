package com.lorvirio.alarmmobile.android.feature.drone.common.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.NullResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The DroneState response.
 */
@JsonClass(generateAdapter = true)
data class GetDroneStateResponse(
    @Json(name = "ErrorCode")
    val errorCode: Int?,
    @Json(name = "DroneState")
    val state: DroneStateDataModel?
) : NullResponse()
