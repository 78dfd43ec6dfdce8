/*
 * Moshi-generated mapping of a response whose "Missions" array fills missions, which is empty when
 * the key is absent.
 */
package com.lorvirio.alarmmobile.android.feature.drone.common.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDroneMissionsResponse(
    @Json(name = "Missions")
    val missions: List<DroneMissionDataModel> = emptyList()
) : BaseMwsResponse()
