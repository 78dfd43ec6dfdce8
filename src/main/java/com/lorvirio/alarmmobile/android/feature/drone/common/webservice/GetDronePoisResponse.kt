/*
 * Moshi-generated mapping of a response whose "Pois" array fills pois, which is empty when the key
 * is absent.
 */
package com.lorvirio.alarmmobile.android.feature.drone.common.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDronePoisResponse(
    @Json(name = "Pois")
    val pois: List<DronePoiDataModel> = emptyList()
) : BaseMwsResponse()
