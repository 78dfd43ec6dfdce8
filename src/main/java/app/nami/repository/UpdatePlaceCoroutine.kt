package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.PlaceRemote
import ai.nami.sdk.data.model.datarequest.UpdatePlaceRequest
import ai.nami.sdk.model.Place
import app.jobs.UpdatePlace
import app.mapper.PlaceMapper

class UpdatePlaceCoroutine(
    private val holder: PlaceRepository,
    private val placeId: Int,
    private val request: UpdatePlaceRequest,
) {
    suspend operator fun invoke(): Place {
        val placeApi = holder.placeRemoteDataSource
        // The same data source both builds the UpdatePlace job and executes it.
        return placeApi.execute(UpdatePlace(placeApi, placeId, request))
            .unwrapped(::toPlace)
    }

    /**
     * Passed as a function reference so unwrapped can map the remote place through PlaceMapper.
     */
    private fun toPlace(place: PlaceRemote) = PlaceMapper.toPlace(place)
}
