/*
 * Moshi model for a floor-sync response: a single FloorItem read from "Floor", together with the
 * inherited BaseMwsResponse fields.
 */
package com.lorvirio.alarmmobile.model.elevators.webservices.response

import com.lorvirio.alarmmobile.model.elevators.businessobject.FloorItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SyncElevatorFloorResponse(
    @Json(name = "Floor")
    val floor: FloorItem
) : BaseMwsResponse()
