/*
 * Leaves a place by id through the place data source. The returned PlaceRemote goes through
 * unwrapped and is mapped to a Place with the toPlace extension.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.PlaceRemote
import ai.nami.sdk.model.Place
import app.jobs.leavePlace
import app.mapper.toPlace

class PlaceCoroutine(
    private val repository: PlaceRepository,
    private val placeId: Int
){
    suspend fun fetch():Place{
        return unwrapped(
            response = repository.placeRemoteDatasource.callApi { repository.placeRemoteDatasource.leavePlace(placeId) },
            map = ::toPlace
        )
    }

    companion object {
        /**
         * Private wrapper so the mapper can be passed by reference.
         */
        private fun toPlace(response: PlaceRemote): Place{
            return response.toPlace()
        }
    }
}
