/*
 * Forwards the place id unchanged to placeApi.leavePlace and returns its result.
 */
package app.jobs

suspend fun PlaceApiHolder.leavePlace(placeId: Int) =
    placeApi.leavePlace(placeId)
