/*
 * Provides the MwsRequest counterpart of CoroutineTeldeZoCallback. A response resumes the
 * continuation directly. onFinished cancels the continuation when the device is connected and the
 * request is not retryable, which leaves an already resumed continuation unchanged.
 */
package app.teldezo

import app.ambient.data2.SessionApi
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import kotlinx.coroutines.CancellableContinuation
import teldezo.request.BaseSessionRequest

class MwsCallback<R: BaseMwsResponse>(
    private val request: BaseSessionRequest<R>,
    private val appNetworkInterface: SessionApi,
    private val continuation: CancellableContinuation<R>,
): MwsRequest<R>(request, appNetworkInterface) {

    override fun onFinished() {
        super.onFinished()
        if (appNetworkInterface.isConnected() && !request.isRetryable) {
            continuation.cancel()
        }
    }

    override fun onResponse(response: R) {
        appNetworkInterface.putResponse(response)
        continuation.resumeWith(Result.success(response))
    }

}
