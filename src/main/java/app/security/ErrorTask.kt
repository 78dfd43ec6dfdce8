/*
 * Queued event for a failed request. Completing it with true resubmits the request as a priority
 * request; with false it reports the exception through handleFailure. isHandled mirrors the
 * request's retryability.
 */
package app.security

import app.torvavio.OutageStatusProvider
import app.torvavio.RequestClient
import app.util4.Event

class ErrorTask<T>(
    private val request: WebRequest<T>,
    private val exception: Throwable,
    private val offSiteRequestProcessor: OutageStatusProvider,
    private val requestProcessor: RequestClient) : Event {

    override fun complete(feedback: Boolean)  {
        feedback.also {
            if (it) {
                requestProcessor.submitPriorityRequest(request)
            } else {
                request.handleFailure(exception, offSiteRequestProcessor)
            }
        }
    }

    override val isHandled: Boolean
        get() = request.isRetryable
}
