/*
 * Implements RequestClient on top of a replaceable EventProcessor held in an AtomicReference.
 * Requests go either straight to a long-timeout run or, wrapped in a RequestTask, onto the current
 * processor's request queue. logout, submitRequests and restartProcessor shut down the current
 * processor and install a new one with the same servlet URL and async setting. Only
 * restartProcessor keeps the session guard. Each call reads the reference again, so work submitted
 * after a swap goes to the new processor.
 */
package app.torvavio

import app.security.RequestTask
import app.security.WebRequest
import app.util4.Event
import app.util4.Logger3
import app.util4.StateMachine
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicReference

class EventProcessorHolder private constructor(
    servletUrl: String,
    private val requestProcessorClient: ProcessorContext,
    private val offSiteRequestProcessor: OutageStatusProvider,
    requestQueue: LinkedBlockingDeque<Event>,
    responseQueue: LinkedBlockingDeque<Event>,
    tfaSynchronizer: StateMachine,
    asyncRequestsEnabled: Boolean,
    private val logger: Logger3?
) : RequestClient {

    /**
     * The first processor uses the caller's queues and StateMachine; processors made later by
     * createProcessor get fresh default queues and a new StateMachine.
     */
    private val processorRef = AtomicReference(
        EventProcessor.FACTORY.create(
            servletUrl,
            offSiteRequestProcessor,
            requestQueue,
            responseQueue,
            tfaSynchronizer,
            asyncRequestsEnabled,
            logger
        )
    )

    private val currentProcessor: EventProcessor
        get() = processorRef.get()

    private fun createProcessor(
        endpoint: String,
        enableAsyncRequests: Boolean,
        sessionTokenGuard: SessionTokenGuard
    ): EventProcessor =
        EventProcessor.FACTORY.create(
            endpoint,
            offSiteRequestProcessor,
            enableAsyncRequests = enableAsyncRequests,
            logger = logger,
            sessionTokenGuard = sessionTokenGuard
        )

    /**
     * A request without a listener fails with RuntimeException before anything is queued or run.
     */
    private fun enqueueRequest(request: WebRequest<*>, addFirst: Boolean) {
        if (request.listener == null) {
            throw RuntimeException(
                "RequestListener for ${request.javaClass.canonicalName} is null"
            )
        }

        // A gzip request that is not cancelled skips the queue and ignores addFirst. Every other
        // request, including a cancelled gzip request, becomes a RequestTask on the request queue.
        if (request.isGzip && !request.isCanceled) {
            submitWithSession(request)
        } else {
            val processor = currentProcessor
            processor.enqueueRequest(
                RequestTask(
                    request,
                    processor,
                    this,
                    offSiteRequestProcessor
                ), addFirst
            )
        }
    }

    /**
     * Shutdown runs before the replacement is made, so events still queued on the old processor
     * are dropped along with it. For example, restartProcessor passes false and the new processor
     * keeps the same guard and token. logout passes true, which gives a new guard with no pair, so
     * getSessionTokenOrDefault then returns NoSession.
     */
    private fun resetProcessor(
        servletUrl: String,
        enableAsyncRequests: Boolean,
        clearSessionToken: Boolean
    ) {
        logger?.verbose("Clearing request queue, clear session token: $clearSessionToken")
        val processor = currentProcessor
        processor.shutdown()

        val sessionTokenGuard: SessionTokenGuard = if (clearSessionToken) {
            SessionTokenGuard()
        } else {
            processor.getSessionTokenGuard()
        }

        // The factory has already started the new processor's loops by the time it becomes
        // current.
        processorRef.set(createProcessor(servletUrl, enableAsyncRequests, sessionTokenGuard))
    }

    private fun submitWithSession(request: WebRequest<*>) {
        val processor = currentProcessor
        processor.attachSessionToken(request)
        processor.submitLongTimeoutRequest(request)
    }

    fun resumeDispatcher2() {
        currentProcessor.resumeDispatcher()
    }

    companion object {
        @JvmField
        val FACTORY = HolderFactory()
    }

    override fun setSessionToken(newSessionToken: String?) {
        logger?.verbose("Setting mSessionToken")
        currentProcessor.setSessionToken(newSessionToken)
    }

    /**
     * In debug builds the current thread's stack trace is logged first, one frame per line, to
     * show what called logout.
     */
    override fun logout() {
        if (requestProcessorClient.getBuildConfig().isDebug) {
            val stackTrace = StringBuilder()
            stackTrace.append("Getting logged out: \n")
            for (element in Thread.currentThread().stackTrace) {
                stackTrace.append(element.toString()).append("\n")
            }
            logger?.debug(stackTrace.toString())
        }
        // Passing true gives the replacement an empty guard, which discards the current token.
        resetProcessor(
            currentProcessor.getServletUrl(),
            currentProcessor.isAsyncEnabled,
            true
        )
    }

    /**
     * Each task runs on the current processor's pool with the extra true flag. The reset that
     * follows shuts that pool down, which lets already-submitted tasks run, but it drops queued
     * events and clears the session token.
     */
    override fun submitRequests(vararg requests: WebRequest<*>) {
        val processor = currentProcessor

        for (request in requests) {
            processor.submitRequestEvent(
                RequestTask(
                    request,
                    processor,
                    this,
                    offSiteRequestProcessor,
                    true
                )
            )
        }

        resetProcessor(
            currentProcessor.getServletUrl(),
            currentProcessor.isAsyncEnabled,
            true
        )
    }

    override fun resumeDispatcher() {
        resumeDispatcher2()
    }

    override fun getRawSessionToken(): String? =
        currentProcessor.getRawSessionToken()

    override fun submitRequest(request: WebRequest<*>) {
        enqueueRequest(request, false)
    }

    override fun submitPriorityRequest(request: WebRequest<*>) {
        enqueueRequest(request, true)
    }

    /**
     * Passing false keeps the session token across the restart.
     */
    override fun restartProcessor() {
        resetProcessor(
            currentProcessor.getServletUrl(),
            currentProcessor.isAsyncEnabled,
            false
        )
    }

    override fun getSessionTokenOrDefault(): String =
        currentProcessor.getSessionTokenOrDefault()

    override fun pauseDispatcher() {
        currentProcessor.pauseDispatcher()
    }

    class HolderFactory() {

        /**
         * Construction creates and starts the first processor, so the returned client is ready to
         * take requests.
         */
        fun create(
            servletUrl: String,
            requestProcessorClient: ProcessorContext,
            offSiteRequestProcessor: OutageStatusProvider,
            requestQueue: LinkedBlockingDeque<Event> = LinkedBlockingDeque(),
            responseQueue: LinkedBlockingDeque<Event> = LinkedBlockingDeque(),
            tfaSynchronizer: StateMachine = StateMachine(),
            asyncRequestsEnabled: Boolean = false,
            logger: Logger3? = null
        ): RequestClient {
            return EventProcessorHolder(
                servletUrl,
                requestProcessorClient,
                offSiteRequestProcessor,
                requestQueue,
                responseQueue,
                tfaSynchronizer,
                asyncRequestsEnabled,
                logger
            )
        }
    }
}
