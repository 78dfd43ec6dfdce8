/*
 * Updates a place's zone by sending the zone string, wrapped in a request, to the place API.
 */
package app.jobs

import ai.nami.sdk.data.model.datarequest.ZoneDataRequest

class UpdateZone(private val holder: PlaceApiHolder, private val placeId: Int, private val zone: String) {
    suspend operator fun invoke() = holder.placeApi.updateZone(placeId, ZoneDataRequest(zone))
}
