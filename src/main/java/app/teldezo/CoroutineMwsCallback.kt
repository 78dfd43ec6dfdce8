/*
 * Bridges the callback-style MwsRequest to a suspended coroutine. Each override that ends a
 * request turns its outcome into a CoroutineResponse and resumes the continuation with it. The
 * resume is always wrapped as a Result success, so the waiting caller receives a value rather than
 * an exception. Error cases map to typed exceptions; for example, a redirect becomes
 * VersionTooOldException and reauthentication becomes InsufficientPermissionsException.
 */
package app.teldezo

import app.ambient.data2.SessionApi
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.model.shared.webservice.error.InsufficientPermissionsException
import com.lorvirio.alarmmobile.model.shared.webservice.error.RetryDeniedException
import com.lorvirio.alarmmobile.model.shared.webservice.error.ServerErrorException
import com.lorvirio.alarmmobile.model.shared.webservice.error.SessionExpiredException
import com.lorvirio.alarmmobile.model.shared.webservice.error.UnexpectedErrorException
import com.lorvirio.alarmmobile.model.shared.webservice.error.VersionTooOldException
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import kotlinx.coroutines.CancellableContinuation
import teldezo.request.BaseSessionRequest

class CoroutineMwsCallback<R: BaseMwsResponse>(
    private val request: BaseSessionRequest<R>,
    private val appNetworkInterface: SessionApi,
    private val continuation: CancellableContinuation<CoroutineResponse<R>>,
): MwsRequest<R>(request, appNetworkInterface) {


    /**
     * All outcomes share this one continuation, so each path should reach it at most once:
     * resuming the same continuation a second time throws IllegalStateException.
     */
    private fun resume(response : CoroutineResponse<R>) {
        continuation.resumeWith(Result.success(response))
    }

    override fun onReauthenticate() {
        super.onReauthenticate()
        resume(CoroutineResponse.Failure(InsufficientPermissionsException(), null))
    }

    override fun showRequestError() {
        // The parent's error display is not run here. It is wrapped as the Failure's default
        // handler, so it runs only if whoever receives the Failure invokes it.
        resume(CoroutineResponse.Failure(ServerErrorException()) {
            super.showRequestError()
        })
    }

    override fun showNoPermission() {
        super.showNoPermission()
        resume(CoroutineResponse.Failure(SessionExpiredException(),null))
    }

    override fun onResponse(response: R) {
        // The response is handed to SessionApi before the waiting coroutine resumes with it.
        appNetworkInterface.putResponse(response)
        resume(CoroutineResponse.Success(response))
    }

    override fun handleFailure(throwable: Throwable) {
        // A RetryDeniedException is passed through unchanged. Any other error on a connected,
        // non-retryable request becomes UnexpectedErrorException, with the parent's handling
        // deferred to the default handler. Every other case goes straight to the parent, and this
        // method does not resume the continuation in that branch.
        when {
            throwable is RetryDeniedException -> {
                resume(CoroutineResponse.Failure(throwable, null))
            }

            appNetworkInterface.isConnected() && !request.isRetryable -> {
                resume(
                    CoroutineResponse.Failure(
                        cause = UnexpectedErrorException(throwable),
                        defaultHandler = { super.handleFailure(throwable) }
                    )
                )
            }

            else -> {
                super.handleFailure(throwable)
            }
        }
    }

    override fun onRedirect(newVersionDownloadUrl: String?) {
        super.onRedirect(newVersionDownloadUrl)
        resume(CoroutineResponse.Failure(VersionTooOldException(),null))
    }
}
