/*
 * Requests one zone through the repository's placeApi with its id and zoneToken, and hands the
 * unwrapped ZoneRemote to PlaceMapper.toZone.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.ZoneRemote
import ai.nami.sdk.model.Zone
import app.mapper.PlaceMapper

/** Single-zone fetch by id, mapped with PlaceMapper.toZone. */
internal class ZoneFetch(
    private val repository: PlaceRepository,
    private val zoneId: Int,
    private val zoneToken: String,
) {

    suspend fun fetch(): Zone {
        val dataSource = repository.placeApi

        return dataSource.callApi {
            // The arguments are positional: the zone id comes first, then the token.
            dataSource.api.getZone(zoneId, zoneToken)
        }.unwrapped(::toZone)
    }

    private fun toZone(remote: ZoneRemote): Zone =
        PlaceMapper.toZone(remote)
}
