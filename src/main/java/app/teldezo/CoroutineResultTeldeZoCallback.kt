/*
 * Does the same coroutine bridging as the MWS version, but for TeldeZoRequest on top of
 * TeldeZoCallback. Results and errors become CoroutineResponse values that are resumed into the
 * continuation, while onComplete is still called so SessionApi receives the request extras. By
 * default, the JWT refresh delegate is built from the same request, SessionApi and request client
 * that are passed to the parent.
 */
package app.teldezo

import app.ambient.data2.SessionApi
import app.ambient.data2.SessionManager2
import app.http.HttpException2
import app.normeren.TeldeZoJwtRefreshListener
import app.torvavio.RequestClient
import app.util4.Logger2.logVerbose
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.model.shared.webservice.error.InsufficientPermissionsException
import com.lorvirio.alarmmobile.model.shared.webservice.error.RetryDeniedException
import com.lorvirio.alarmmobile.model.shared.webservice.error.UnexpectedErrorException
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import kotlinx.coroutines.CancellableContinuation
import teldezo.request.TeldeZoRequest

class CoroutineResultTeldeZoCallback<R: BaseTeldeZoResponse>(
    private val continuation: CancellableContinuation<CoroutineResponse<R>>,
    request: TeldeZoRequest<R>,
    networkInterface: SessionApi,
    requestProcessor: RequestClient = SessionManager2(),
    teldeZoJwtRefreshDelegate: TeldeZoJwtRefreshListener<R> = TeldeZoJwtRefreshListener(request, networkInterface, requestProcessor),
): TeldeZoCallback<R>(request, networkInterface, requestProcessor, teldeZoJwtRefreshDelegate) {

    private fun resume(response : CoroutineResponse<R>) {
        continuation.resumeWith(Result.success(response))
    }

    override fun handleInsufficientPermissions() {
        // The parent logs, requests login, ends the session and calls onComplete, all before the
        // coroutine receives the failure.
        super.handleInsufficientPermissions()
        resume(CoroutineResponse.Failure(InsufficientPermissionsException(), null))
    }

    override fun handleUnexpectedError(throwable: Throwable) {
        // This fully replaces the parent's handler, so onRequestFailed and onComplete run only in
        // the branches that call them.
        logVerbose("Unexpected error for TeldeZoRequest=" + request::class.java.canonicalName)
        when {
            throwable is RetryDeniedException -> {
                resume(CoroutineResponse.Failure(throwable, null))
            }

            appNetworkInterface.isConnected() && !request.isRetryable -> {
                // Failure reporting and onComplete are bundled into the default handler, so they
                // run only if that handler is invoked. A throwable that is not an HttpException2
                // is reported as null.
                resume(CoroutineResponse.Failure(
                    cause = UnexpectedErrorException(throwable),
                    defaultHandler = {
                        appNetworkInterface.onRequestFailed(request, throwable as? HttpException2)
                        onComplete()
                    }
                ))
            }

            else -> {
                appNetworkInterface.onRequestFailed(request, throwable as? HttpException2)
                onComplete()
            }
        }
    }

    override fun onResult(response: R) {
        logVerbose("Successfully completed TeldeZoRequest=" + request::class.java.canonicalName)
        // Unlike the parent, this never calls showResponse: the response goes only to putResponse
        // and to the waiting coroutine.
        appNetworkInterface.putResponse(response)
        resume(CoroutineResponse.Success(response))
        onComplete()
    }
}
