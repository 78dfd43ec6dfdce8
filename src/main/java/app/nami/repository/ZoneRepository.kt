/*
 * Bundles the zone API holder with a coroutine dispatcher for zone requests.
 */
package app.nami.repository

import app.jobs.ZoneRepository as ZoneApiHolder
import kotlinx.coroutines.CoroutineDispatcher

class ZoneRepository(
    val zoneRemoteDataSource: ZoneApiHolder,
    val dispatcher: CoroutineDispatcher,
)
