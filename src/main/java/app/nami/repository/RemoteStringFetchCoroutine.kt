/*
 * Fetches the raw text for a key with FetchTemplate and returns the whole response body as a
 * String, or rethrows the exception of an error result.
 */
package app.nami.repository

import ai.nami.sdk.data.common.NamiDataResult
import app.jobs.FetchTemplate
import okhttp3.ResponseBody

class RemoteStringFetchCoroutine(
    private val repository: ConfigRepository,
    private val key: String
) {
    suspend fun fetch(): String {
        val result = repository.dataSource.callApi(FetchTemplate(repository.dataSource, key)::invoke)
        return when (result) {
            is NamiDataResult.Success -> {
                val responseBody = result.data as ResponseBody
                // string() reads the entire body into memory and closes it, so the body cannot be
                // read a second time.
                responseBody.string()
            }
            is NamiDataResult.Error -> throw result.exception
        }
    }
}
