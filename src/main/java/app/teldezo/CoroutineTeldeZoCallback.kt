/*
 * Suspends on a TeldeZoRequest and resumes the coroutine with the raw response. When onComplete
 * runs on a connected, non-retryable request, it cancels the continuation. That cancellation fails
 * the waiting coroutine unless a result has already resumed it, in which case the cancel has no
 * effect.
 */
package app.teldezo

import app.ambient.data2.SessionApi
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import kotlinx.coroutines.CancellableContinuation
import teldezo.request.TeldeZoRequest

class CoroutineTeldeZoCallback<R: BaseTeldeZoResponse>(
    request: TeldeZoRequest<R>,
    networkInterface: SessionApi,
    private val continuation: CancellableContinuation<R>
): TeldeZoCallback<R>(request, networkInterface) {

    override fun onComplete() {
        super.onComplete()
        if (appNetworkInterface.isConnected() && !request.isRetryable) {
            continuation.cancel()
        }
    }

    override fun onResult(response: R) {
        appNetworkInterface.putResponse(response)
        continuation.resumeWith(Result.success(response))
        onComplete()
    }

}
