/*
 * Sends an UpdateZone job with a zone id and name through the place data source and maps the
 * returned ZoneRemote to a Zone.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.ZoneRemote
import ai.nami.sdk.model.Zone
import app.jobs.UpdateZone
import app.mapper.toZone as toZoneModel

class ZoneFetcher(
    private val placeRepository: PlaceRepository,
    private val zoneId: Int,
    private val zoneName: String,
) {
    suspend operator fun invoke() =
        unwrapped(placeRepository.placeRemoteDatasource.callApi(UpdateZone(placeRepository.placeRemoteDatasource, zoneId, zoneName)::invoke)) {
            it.toZone()
        }

    companion object {
        fun ZoneRemote.toZone(): Zone {
            // The toZoneModel alias keeps this call from resolving to the companion's own toZone.
            return toZoneModel()
        }
    }
}
