package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.PlaceRemote
import ai.nami.sdk.model.Place
import app.jobs.GetPlaceById
import app.mapper.PlaceMapper

class PlaceDetailFetcher(private val placeRepository: PlaceRepository, private val placeId: Int) {

    /**
     * Loads one place by placeId and maps it with PlaceMapper. placeId is not validated here.
     */
    suspend operator fun invoke() = unwrapped(
        placeRepository.placeRemoteDatasource.callApi(
            GetPlaceById(
                placeRepository.placeRemoteDatasource,
                placeId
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
