/*
 * Forwards the place and zone ids, in that order, to placeApi.deleteZone unchanged.
 */
package app.jobs

suspend fun PlaceApiHolder.deleteZone(placeId: Int, zoneId: Int) =
    placeApi.deleteZone(placeId, zoneId)
