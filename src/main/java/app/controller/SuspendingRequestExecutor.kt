package app.controller

import androidx.annotation.VisibleForTesting
import app.ambient.data2.SessionApi
import app.torvavio.RequestClient
import app.teldezo.CoroutineTeldeZoCallback
import app.teldezo.CoroutineMwsCallback
import app.teldezo.CoroutineResultTeldeZoCallback
import app.teldezo.MwsCallback
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import teldezo.request.BaseSessionRequest
import teldezo.request.TeldeZoRequest

/**
 * Coroutine friendly wrapper for the request submission callbacks
 */
class SuspendingRequestExecutor(
    private val appNetworkInterface: SessionApi,
    private val requestProcessor: RequestClient
) {
    /**
     * Suspends until the network call is completed
     *
     * @param request to be executed, must supply a [BaseTeldeZoResponse] generated type
     * @return a non-null [BaseTeldeZoResponse] generated type
     */
    @VisibleForTesting
    suspend fun <R : BaseTeldeZoResponse> sendTeldeZoRequest(request: TeldeZoRequest<R>): R {
        // The listener is attached before submitRequest, so the callback already holds the
        // continuation when a response arrives. That callback resumes the suspended caller with
        // the bare response.
        return suspendCancellableCoroutine { cont ->
            request.listener =
                CoroutineTeldeZoCallback(request, appNetworkInterface, cont)
            requestProcessor.submitRequest(request)
        }
    }

    /**
     * Suspends until the network call is completed
     *
     * @param request to be executed, must supply a [BaseTeldeZoResponse] generated type
     * @return the [CoroutineResponse] for the request
     *
     */
    suspend fun <R : BaseTeldeZoResponse> sendTeldeZoRequestWithResult(request: TeldeZoRequest<R>): CoroutineResponse<R> {
        // Resumes with a CoroutineResponse wrapper instead of the bare response. The continuation
        // is the first argument here, but the last in the other callbacks.
        return suspendCancellableCoroutine { cont ->
            request.listener =
                CoroutineResultTeldeZoCallback(cont, request, appNetworkInterface)
            requestProcessor.submitRequest(request)
        }
    }

    /**
     * Suspends until the network call is completed
     *
     * @param request to be executed, must supply a [BaseMwsResponse] generated type
     * @return a non-null [BaseMwsResponse] generated type
     */
    @VisibleForTesting
    suspend fun <R : BaseMwsResponse> sendMwsRequest(request: BaseSessionRequest<R>): R {
        // Same pattern for BaseSessionRequest. MwsCallback resumes the continuation with the bare
        // response.
        return suspendCancellableCoroutine { cont ->
            request.listener = MwsCallback(
                request, appNetworkInterface, cont
            )
            requestProcessor.submitRequest(request)
        }
    }

    /**
     * Suspends until the network call is completed
     *
     * @param request to be executed, must supply a [BaseMwsResponse] generated type
     * @return the [CoroutineResponse] for the request
     *
     */
    suspend fun <R : BaseMwsResponse> sendMwsRequestWithResult(request: BaseSessionRequest<R>): CoroutineResponse<R> {
        // MWS counterpart of sendTeldeZoRequestWithResult. Its result is wrapped in
        // CoroutineResponse.
        return suspendCancellableCoroutine { cont ->
            request.listener =
                CoroutineMwsCallback(request, appNetworkInterface, cont)
            requestProcessor.submitRequest(request)
        }
    }
}
