/*
 * Supplies each poll's response, plus hooks called when polling starts and stops.
 */
package app.polling3

import app.webservice.coroutine.CoroutineResponse
import app.webservice.coroutine.ResponseBase

interface PollingClient<T : ResponseBase> {
    fun onPollingStarted()

    fun onPollingStopped()

    suspend fun fetchResponse(): CoroutineResponse<T>?
}
