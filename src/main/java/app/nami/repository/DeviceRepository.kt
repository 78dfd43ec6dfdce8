/*
 * Bundles the remote data source and the dispatcher that device coroutines receive as one
 * dependency.
 */
package app.nami.repository

import app.jobs.DeviceRepository as DeviceRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher

class DeviceRepository(
    val deviceRemoteDataSource: DeviceRemoteDataSource,
    val dispatcher: CoroutineDispatcher
)
