/*
 * Calls placeApi.getPlaceById with the given id and returns its result directly.
 */
package app.jobs

suspend fun PlaceApiHolder.getPlaceById(id: Int) =
    placeApi.getPlaceById(id)
