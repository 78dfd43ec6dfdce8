package app.nami.repository

import ai.nami.sdk.data.common.unwrapped

/** Sends the request for the given zone id; the result carries no data and is ignored. */
internal class SilentRequest(
    private val repository: PlaceRepository,
    private val zoneId: Int,
) {

    suspend fun send() {
        val dataSource = repository.placeApi

        dataSource.callApi {
            dataSource.api.deleteZone(zoneId)
        }.unwrapped(::ignoreResult)
    }

    /**
     * Takes Unit and returns it, so unwrapped has a function reference even though the body
     * carries nothing.
     */
    private fun ignoreResult(obj: Unit) { return obj }
}
