/*
 * Requests one place through the repository's placeApi, passing placeId and then pageIndex, and
 * hands the unwrapped PlaceRemote to PlaceMapper.toPlace.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.PlaceRemote
import ai.nami.sdk.model.Place
import app.mapper.PlaceMapper

/** Single-place fetch by id, mapped with PlaceMapper.toPlace. */
internal class PlaceFetch(
    private val repository: PlaceRepository,
    private val placeId: Int,
    private val pageIndex: Int,
) {

    suspend fun fetch(): Place {
        val dataSource = repository.placeApi

        return dataSource.callApi {
            dataSource.api.getPlace(placeId, pageIndex)
        }.unwrapped(::toPlace)
    }

    /**
     * Serves as the function reference for unwrapped and adds no logic of its own.
     */
    private fun toPlace(remote: PlaceRemote): Place =
        PlaceMapper.toPlace(remote)
}
