package com.lorvirio.alarmmobile.core.webservice.client

import com.lorvirio.alarmmobile.core.util.BuildConfigHelper
import com.lorvirio.alarmmobile.core.util.CoreLogger
import com.lorvirio.alarmmobile.core.util.EventConsumer
import com.lorvirio.alarmmobile.core.util.EventSynchronizer
import com.lorvirio.alarmmobile.core.webservice.request.BaseRequest
import com.lorvirio.alarmmobile.core.webservice.request.RequestEventConsumer
import com.lorvirio.alarmmobile.core.webservice.request.TokenRequest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque

/**
 * EventProcessor runs background loops on an executor that take events from the request and
 * response queues and feed them through the [tfaSynchronizer].
 *
 * @param[servletUrl] The target servlet url
 * @param[enableAsyncRequests] Indicates whether to use asynchronous network requests
 * @param[requestQueue] The request queue from which requests are taken
 * @param[responseQueue] The response queue from which responses and failures are taken
 * @param[tfaSynchronizer] The EventSynchronizer instance events are fed through
 * @param[offSiteRequestProcessor] An off site request processor
 */
class EventProcessor private constructor(
    val servletUrl: String,
    val enableAsyncRequests: Boolean,
    val sessionTokenGuard: SessionTokenGuard,
    private val offSiteRequestProcessor: OffSiteRequestProcessor,
    private val requestQueue: LinkedBlockingDeque<EventConsumer>,
    private val responseQueue: LinkedBlockingDeque<EventConsumer>,
    private val tfaSynchronizer: EventSynchronizer,
    private val logger: CoreLogger?
) {

    /**
     * Responses and failures are offered to the same responseQueue that the response loop drains.
     */
    private val requestSender =
        HttpRequestSender(servletUrl, responseQueue, enableAsyncRequests)

    /**
     * Each running loop holds one pool thread for as long as it blocks in take(). Long timeout
     * requests and bypassing consumers need further threads from the same pool.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * One sentinel instance is shared by both queues. A loop stops when the item it takes equals
     * this instance, and the instance is never fed to tfaSynchronizer.
     */
    private val consumerPoison = ConsumerPoison()

    /**
     * The session token managed by the [sessionTokenGuard] property.
     * */
    var sessionToken: String?
        get() = sessionTokenGuard.sessionToken
        set(value) {
            sessionTokenGuard.sessionToken = value
        }

    /**
     * Starts the request and response loops.
     */
    fun start() {
        startRequestLoop()
        startResponseLoop()
    }

    /**
     * Stops the EventProcessor from running.
     */
    fun stop() {
        tfaSynchronizer.ignore()
        // offerFirst puts the poison ahead of events already waiting, so each loop stops at its
        // next take() and leaves the rest unprocessed in the queue.
        requestQueue.offerFirst(consumerPoison)
        responseQueue.offerFirst(consumerPoison)

        try {
            // shutdown() does not interrupt running tasks; the loops end only by taking the
            // poison. Once shut down, execute() throws RejectedExecutionException, so
            // startLongTimeoutRequest and consumeRequestBypassingResponseQueue fail after stop().
            executor.shutdown()
        } catch (e: Exception) {
            logger?.w(e, "Unable to shutdown executor.")
        }
    }

    private fun startRequestLoop() {
        executor.execute {
            var requestEventConsumer = try {
                requestQueue.take()
            } catch (e: InterruptedException) {
                logger?.w(e, "Unable to retrieve request from the queue.")
                null
            }

            // A null here only comes from an interrupted take(). A fresh loop task is submitted
            // and this one returns, so a single request loop keeps running.
            if (requestEventConsumer == null) {
                // Taking from the queue was interrupted.
                // Attempt to recover processor.
                restartRequestLoop()
                return@execute
            } else if (requestEventConsumer == consumerPoison) {
                logger?.i("Stopping request loop.")
                // Stop
                return@execute
            }

            do {
                try {
                    // Exceptions from one event are logged and swallowed so the loop keeps going.
                    // Events are fed one at a time, in queue order.
                    tfaSynchronizer.feed(requestEventConsumer)
                } catch (e: Exception) {
                    logger?.w(e, "Unable to consume event from request loop.")
                }

                requestEventConsumer = try {
                    requestQueue.take()
                } catch (e: InterruptedException) {
                    logger?.w(e, "Unable to retrieve request from the queue.")
                    // Same recovery as the first take: a replacement task takes over and this task
                    // ends. The current thread's interrupt status is not restored.
                    restartRequestLoop()
                    return@execute
                }
            } while (requestEventConsumer != consumerPoison)

            logger?.i("Stopping request loop.")
        }
    }

    private fun restartRequestLoop() {
        logger?.i("Request processor restarted.")
        startRequestLoop()
    }

    /**
     * Starts a long timeout request on the [executor].
     *
     * @param[request] The long timeout request to execute
     */
    fun startLongTimeoutRequest(request: BaseRequest<*>) {
        executor.execute {
            logger?.v("Starting long timeout request.")
            // This runs beside both loops and does not pass through tfaSynchronizer. The request
            // reports its own result.
            request.doRequestAndNotifyListener(servletUrl, offSiteRequestProcessor)
        }
    }

    private fun startResponseLoop() {
        executor.execute {
            var responseEventConsumer = try {
                responseQueue.take()
            } catch (e: InterruptedException) {
                logger?.w(e, "Unable to retrieve response from the queue.")
                null
            }

            if (responseEventConsumer == null) {
                // Taking from the queue was interrupted.
                // Attempt to recover processor.
                restartResponseLoop()
                return@execute
            } else if (responseEventConsumer == consumerPoison) {
                logger?.i("Stopping response loop.")
                // Stop
                return@execute
            }

            do {
                try {
                    tfaSynchronizer.feed(responseEventConsumer)
                } catch (e: Exception) {
                    logger?.w(e, "Unable to consume event from response loop.")
                }

                responseEventConsumer = try {
                    responseQueue.take()
                } catch (e: InterruptedException) {
                    logger?.w(e, "Unable to retrieve response from the queue.")
                    // Same recovery as the first take: a replacement task takes over and this task
                    // ends.
                    restartResponseLoop()
                    return@execute
                }
            } while (responseEventConsumer != consumerPoison)

            // Stop
            logger?.i("Stopping response loop.")
        }
    }

    private fun restartResponseLoop() {
        logger?.i("Response consumer restarted.")
        startResponseLoop()
    }

    /**
     * Sends the request through the request sender.
     *
     * @param[request] The request to send
     */
    fun sendRequest(
        request: BaseRequest<*>,
        buildConfigHelper: BuildConfigHelper,
        requestProcessor: IRequestProcessor
    ) {
        requestSender.sendRequest(
            request,
            buildConfigHelper,
            offSiteRequestProcessor,
            requestProcessor
        )
    }

    /**
     * Sends the request and consumes its response directly, bypassing the response queue.
     *
     * **This method executes on the calling thread.**
     *
     * @param[request] The request to send
     */
    fun sendRequestByPassingResponseQueue(
        request: BaseRequest<*>,
        buildConfigHelper: BuildConfigHelper,
        requestProcessor: IRequestProcessor
    ) {
        requestSender.sendRequestByPassingResponseQueue(
            request,
            buildConfigHelper,
            offSiteRequestProcessor,
            requestProcessor
        )
    }

    /**
     * Pushes the [requestEventConsumer] onto the request queue.
     *
     * @param[requestEventConsumer] The request to push.
     * @param[first] If true, the [requestEventConsumer] will be pushed to the front of the queue.
     */
    fun enqueue(requestEventConsumer: EventConsumer, first: Boolean) {
        if (first) {
            // If stop() already queued the poison and the loop has not yet taken it, this item
            // lands ahead of it and is still fed before the loop ends.
            requestQueue.offerFirst(requestEventConsumer)
        } else {
            requestQueue.offer(requestEventConsumer)
        }
    }

    /**
     * Closes the event pipe of the [tfaSynchronizer].
     */
    fun closeEventPipe() {
        tfaSynchronizer.close()
    }

    /**
     * Calls [EventSynchronizer.feedback] on the [tfaSynchronizer] to reopen the event pipe.
     */
    fun feedbackAndOpenEventPipe() {
        tfaSynchronizer.feedback()
    }

    private fun ensureSessionToken(): String {
        return sessionTokenGuard.ensureSessionToken()
    }

    /**
     * Sets the session token on a [TokenRequest].
     *
     * @param[request] The request to process.
     */
    fun setSessionTokenIfTokenRequest(request: BaseRequest<*>) {
        if (request is TokenRequest) {
            // Only TokenRequest instances get a token. Any other request passes through unchanged,
            // and ensureSessionToken is not called for it.
            val sessionToken = ensureSessionToken()
            request.setSessionToken(sessionToken)
        }
    }

    /**
     * Executes the provided request consumer on [executor], bypassing the [responseQueue].
     *
     * @param[requestEventConsumer] The request consumer to execute.
     */
    fun consumeRequestBypassingResponseQueue(requestEventConsumer: RequestEventConsumer) {
        executor.execute {
            // This runs on a pool thread concurrently with both loops, outside the queues and
            // tfaSynchronizer.
            requestEventConsumer.consume(false)
        }
    }

    /**
     * Constructs a new instance of the [EventProcessor].
     */
    companion object {
        /**
         * Creates and starts a new instance of [EventProcessor].
         *
         * @param[endpoint] The target servlet url
         * @param[offSiteRequestProcessor] An off site request processor
         * @param[requestQueue] The request queue from which requests are taken
         * @param[responseQueue] The response queue from which responses and failures are taken
         * @param[tfaSynchronizer] Optional EventSynchronizer instance
         * @param[enableAsyncRequests] Optional flag to enable asynchronous network requests.
         * @param[logger] An optional logger.
         * @param[sessionTokenGuard] Optional guard managing the session token.
         */
        fun newInstance(
            endpoint: String,
            offSiteRequestProcessor: OffSiteRequestProcessor,
            requestQueue: LinkedBlockingDeque<EventConsumer> = LinkedBlockingDeque(),
            responseQueue: LinkedBlockingDeque<EventConsumer> = LinkedBlockingDeque(),
            tfaSynchronizer: EventSynchronizer = EventSynchronizer(),
            enableAsyncRequests: Boolean = false,
            logger: CoreLogger? = null,
            sessionTokenGuard: SessionTokenGuard = SessionTokenGuard()
        ): EventProcessor {
            logger?.i("New EventProcessor instance, enableAsyncRequests: $enableAsyncRequests")
            val processor =
                EventProcessor(
                    endpoint,
                    enableAsyncRequests,
                    sessionTokenGuard,
                    offSiteRequestProcessor,
                    requestQueue,
                    responseQueue,
                    tfaSynchronizer,
                    logger
                )
            // The returned instance is already running. Calling start() again would add a second
            // pair of loops competing for the same queues.
            processor.start()
            return processor
        }
    }
}
