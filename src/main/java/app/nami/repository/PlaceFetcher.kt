/*
 * Loads places for an offset and limit with a GetAllPlaces job and maps the response to a Place
 * through PlaceMapper.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.PlaceRemote
import ai.nami.sdk.model.Place
import app.jobs.GetAllPlaces
import app.mapper.PlaceMapper

class PlaceFetcher(private val placeRepository: PlaceRepository, private val offset: Int, private val limit: Int) {

    /**
     * The GetAllPlaces job object itself goes to callApi, not an ::invoke reference as in the
     * device and automation requests.
     */
    suspend operator fun invoke() = unwrapped(
        placeRepository.placeRemoteDatasource.callApi(
            GetAllPlaces(
                placeRepository.placeRemoteDatasource,
                offset,
                limit
            )
        )
    ) {
        it.toPlace()
    }
    companion object {
        fun PlaceRemote.toPlace(): Place {
            return PlaceMapper.toPlace(this)
        }
    }
}
