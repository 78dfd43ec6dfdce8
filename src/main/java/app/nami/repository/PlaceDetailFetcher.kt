/*
 * Loads one place by id through the place repository's remote data source and maps the response to
 * a Place.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.PlaceRemote
import ai.nami.sdk.model.Place
import app.jobs.getPlaceById
import app.mapper.toPlace as mapToPlace

class PlaceDetailFetcher(private val placeRepository: PlaceRepository, private val placeId: Int) {

    suspend operator fun invoke() = placeRepository.placeRemoteDatasource.callApi {
        placeRepository.placeRemoteDatasource.getPlaceById(placeId)
    }.unwrapped {
        it.toPlace()
    }

    companion object {
        fun PlaceRemote.toPlace(): Place {
            // This calls the aliased mapper, because an unaliased toPlace() here would resolve to
            // this same function and recurse.
            return mapToPlace()
        }
    }
}
