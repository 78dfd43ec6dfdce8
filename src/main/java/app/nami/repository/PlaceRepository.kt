/*
 * Shares a dispatcher and a place API holder among place and zone requests.
 */
package app.nami.repository

import app.jobs.PlaceApiHolder
import kotlinx.coroutines.CoroutineDispatcher

class PlaceRepository(
    val dispatcher: CoroutineDispatcher,
    val placeRemoteDatasource: PlaceApiHolder,
)
