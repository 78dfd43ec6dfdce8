/*
 * Runs a SearchPlaces job with an offset and limit through the place data source and maps the
 * response to a Place through PlaceMapper.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.PlaceRemote
import ai.nami.sdk.model.Place
import app.jobs.SearchPlaces
import app.mapper.PlaceMapper

class PlaceSearcher(private val placeRepository: PlaceRepository, private val offset: Int, private val limit: Int) {

    /**
     * As in PlaceFetcher, the job object is handed to callApi directly.
     */
    suspend operator fun invoke() = unwrapped(
        placeRepository.placeRemoteDatasource.callApi(
            SearchPlaces(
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
