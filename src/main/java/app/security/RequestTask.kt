/*
 * Event that sends a request when completed. It attaches the session token, then dispatches the
 * request through the EventProcessor unless the request is canceled or an off-site outage is
 * reported. complete ignores its feedback argument.
 */
package app.security

import app.torvavio.EventProcessor
import app.torvavio.OutageStatusProvider
import app.torvavio.RequestClient
import app.util4.Event

class RequestTask(
    private val request: WebRequest<*>,
    private val eventProcessor: EventProcessor,
    private val requestProcessor: RequestClient,
    private val offSiteRequestProcessor: OutageStatusProvider,
    private val bypassResponseQueue: Boolean = false
) : Event {

    private fun process(request: WebRequest<*>) {
        eventProcessor.attachSessionToken(request = request)

        if (!request.isCanceled) {
            // Second is true only while the outage flag is set and an outage is reported; the
            // listener then gets the outage text and nothing is sent.
            val statusPair = request.checkOffSiteStatus(offSiteRequestProcessor)
            val config = statusPair.first

            // Send out request
            if (!statusPair.second) {
                if (bypassResponseQueue) {
                    eventProcessor.dispatchSync(request = request, buildConfigHelper = config, requestProcessor = requestProcessor)
                } else {
                    eventProcessor.dispatchAsync(request = request, buildConfigHelper = config, requestProcessor = requestProcessor)
                }
            }
        }
    }

    override fun complete(feedback: Boolean) = process(request)

    override val isHandled: Boolean
        get() = request.isRetryable
}
