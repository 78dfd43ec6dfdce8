/*
 * Holds the remote data source that ActiveSessionCoroutine calls through as
 * companionRemoteDataSource.
 */
package app.nami.repository

import app.jobs.CompanionRepository as CompanionRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher

class CompanionRepository(
    val companionRemoteDataSource: CompanionRemoteDataSource,
    dispatcher: CoroutineDispatcher
)
