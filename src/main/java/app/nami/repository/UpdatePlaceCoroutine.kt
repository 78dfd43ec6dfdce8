/*
 * Updates a place through the place remote data source. It runs updatePlace inside callApi, then
 * unwraps the returned PlaceRemote and converts it to a Place model.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.PlaceRemote
import ai.nami.sdk.data.model.datarequest.UpdatePlaceRequest
import ai.nami.sdk.model.Place
import app.jobs.updatePlace
import app.mapper.toPlace as toPlaceModel

class UpdatePlaceCoroutine(
    private val holder: PlaceRepository,
    private val placeId: Int,
    private val request: UpdatePlaceRequest,
) {
    suspend operator fun invoke(): Place {
        val placeApi = holder.placeRemoteDatasource
        // The same data source both makes the updatePlace call and executes it.
        return placeApi.callApi { placeApi.updatePlace(placeId, request) }
            .unwrapped(::toPlace)
    }

    /**
     * Wraps the aliased mapper so it can be passed to unwrapped as a function reference.
     */
    private fun toPlace(place: PlaceRemote) = place.toPlaceModel()
}
