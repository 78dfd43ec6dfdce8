/*
 * Forwards both ids, place first and room second, to placeApi.deleteRoom unchanged.
 */
package app.jobs

suspend fun PlaceApiHolder.deleteRoom(placeId: Int, roomId: Int) =
    placeApi.deleteRoom(placeId, roomId)
