/*
 * Passes the place id straight to placeApi.deletePlace and returns whatever it returns.
 */
package app.jobs

suspend fun PlaceApiHolder.deletePlace(placeId: Int) =
    placeApi.deletePlace(placeId)
