/*
 * Wraps the zone name in a ZoneDataRequest and passes it, with the place id, to placeApi.
 */
package app.jobs

import ai.nami.sdk.data.model.datarequest.ZoneDataRequest

suspend fun PlaceApiHolder.createZone(placeId: Int, name: String) =
    placeApi.createZone(placeId, ZoneDataRequest(name))
