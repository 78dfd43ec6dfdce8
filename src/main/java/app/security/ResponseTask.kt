/*
 * Queued event holding an already converted response. complete(true) resubmits the request through
 * submitRequest, and complete(false) delivers the response to handleResponse. Any throwable from
 * that delivery, including one from the listener, goes to handleFailure.
 */
package app.security

import app.torvavio.OutageStatusProvider
import app.torvavio.RequestClient
import okhttp3.Response
import app.util4.Event

class ResponseTask<T>(
    private val request: WebRequest<T>,
    private val okhttpResponse: Response,
    private val extractedResponse: T?,
    private val offSiteRequestProcessor: OutageStatusProvider,
    private val requestProcessor: RequestClient
) : Event {

    override fun complete(feedback: Boolean) {
        feedback.also {
            if (it) {
                // The stored response is dropped and the request is sent again from scratch.
                requestProcessor.submitRequest(request)
            } else {
                try {
                    request.handleResponse(
                        response = okhttpResponse,
                        extractedResponse = extractedResponse,
                        offSiteRequestProcessor = offSiteRequestProcessor
                    )
                } catch (t: Throwable) {
                    request.handleFailure(
                        e = t,
                        offSiteRequestProcessor = offSiteRequestProcessor
                    )
                }
            }
        }
    }

    override val isHandled: Boolean
        get() = request.isRetryable
}
