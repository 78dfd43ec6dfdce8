/*
 * Activates a session for a key through the companion data source and returns the raw
 * ActiveSessionRemote, or rethrows the exception carried by an error result.
 */
package app.nami.repository

import ai.nami.sdk.data.common.NamiDataResult
import ai.nami.sdk.data.model.ActiveSessionRemote
import app.jobs.activateCall

class ActiveSessionCoroutine(
    private val repository: CompanionRepository,
    private val key: String
) {
    internal suspend fun fetch(): ActiveSessionRemote {
        val result = repository.companionRemoteDataSource.callApi(repository.companionRemoteDataSource.activateCall(key))
        // The success data is cast unchecked, so any other payload type ends in a
        // ClassCastException.
        return when (result) {
            is NamiDataResult.Success -> result.data as ActiveSessionRemote
            is NamiDataResult.Error -> throw result.exception
        }
    }
}
