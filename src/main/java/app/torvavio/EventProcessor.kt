/*
 * Runs two worker loops on a cached thread pool, one taking events from the request queue and one
 * from the response queue, and each loop hands every event to the shared StateMachine.
 * Factory.create builds a processor and starts both loops before returning it. shutdown stops the
 * loops by pushing one shared poison event to the front of each queue. The pool also runs
 * RequestTask completions and long-timeout requests directly, outside both queues. dispatchAsync
 * sends web calls through a RequestDispatcher that feeds the response queue, while dispatchSync
 * completes the result on the calling thread, and session-token calls go to the SessionTokenGuard.
 */
package app.torvavio

import app.security.EntryCallback
import app.security.RequestTask
import app.security.WebRequest
import app.util4.DebugConfig
import app.util4.Event
import app.util4.Logger3
import app.util4.StateMachine
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque

class EventProcessor private constructor(private val servletUrl: String,
                                         private val asyncRequestsEnabled: Boolean,
                                         private val sessionTokenGuard: SessionTokenGuard,
                                         private val offSiteRequestProcessor: OutageStatusProvider,
                                         private val requestQueue: LinkedBlockingDeque<Event>,
                                         private val responseQueue: LinkedBlockingDeque<Event>,
                                         private val tfaSynchronizer: StateMachine,
                                         private val logger: Logger3?) {

    /**
     * Shares the response queue, so results it posts are consumed later by the response loop; its
     * sync or async strategy is fixed here from asyncRequestsEnabled.
     */
    private val responseDispatcher: RequestDispatcher = RequestDispatcher(servletUrl, responseQueue, asyncRequestsEnabled)
    /**
     * Each loop holds one pool thread for as long as it runs, and each submitted task gets an idle
     * or a new thread.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * One instance per processor, and PoisonRequestEvent does not override equals, so the loops'
     * == check matches only this exact object.
     */
    private val poisonEvent: PoisonRequestEvent = PoisonRequestEvent()


    private val currentSessionToken: String?
        get() = sessionTokenGuard.getSessionToken()

    fun setSessionToken(newSessionToken: String?) {
        sessionTokenGuard.setSessionToken(newSessionToken)
    }

    /**
     * offerFirst puts the poison ahead of pending events, so each loop stops at its next take and
     * leaves any remaining events in the queue unprocessed; executor.shutdown lets running tasks
     * finish but rejects new ones.
     */
    fun shutdown() {
        tfaSynchronizer.ignore()
        //offer poison events to both queues
        requestQueue.offerFirst(poisonEvent)
        responseQueue.offerFirst(poisonEvent)
        //shutdown the executor service
        try {
            executor.shutdown()
        } catch (ex: Exception) {
            logger?.warn(ex, "Unable to shutdown executor.")
        }

    }

    fun pauseDispatcher() {
        tfaSynchronizer.close()
    }

    /**
     * Completes the task on a pool thread with complete(false), so it skips the request queue and
     * the StateMachine entirely.
     */
    fun submitRequestEvent(requestEventConsumer: RequestTask) {
        executor.execute { executeRequestEvent(requestEventConsumer) }
    }

    /**
     * With addFirst set, the event becomes the next one the request loop takes, ahead of anything
     * queued earlier.
     */
    fun enqueueRequest(requestEventConsumer: Event, addFirst: Boolean) {
        if(addFirst){
            requestQueue.offerFirst(requestEventConsumer)
        } else {
            requestQueue.offer(requestEventConsumer)
        }
    }

    private fun startResponseLoop(){
        // The loop bodies live in the companion object, so this instance is passed to them
        // explicitly.
        executor.execute {runResponseLoop(this)}
    }

    private fun startRequestLoop(){
        executor.execute {runRequestLoop(this)}
    }

    fun resumeDispatcher(){
        tfaSynchronizer.accept()
    }

    val isAsyncEnabled: Boolean
        get() = asyncRequestsEnabled

    fun getSessionTokenOrDefault(): String {
        return sessionTokenGuard.getSessionTokenOrDefault()
    }

    fun getServletUrl(): String {
        return servletUrl
    }

    fun getRawSessionToken(): String? {
        return sessionTokenGuard.getRawSessionToken()
    }

    fun getSessionTokenGuard(): SessionTokenGuard {
       return sessionTokenGuard
    }

    /**
     * The RequestDispatcher chose its strategy at construction, so this call is synchronous or
     * asynchronous according to asyncRequestsEnabled.
     */
    fun dispatchAsync(request: WebRequest<*>,
                      buildConfigHelper: DebugConfig, requestProcessor: RequestClient) {
        responseDispatcher.dispatch(request, buildConfigHelper, offSiteRequestProcessor, requestProcessor)
    }

    /**
     * Bypasses the strategy, and the resulting event is completed on the caller's thread instead
     * of being queued.
     */
    fun dispatchSync(request: WebRequest<*>, buildConfigHelper: DebugConfig, requestProcessor: RequestClient) {
        responseDispatcher.dispatchSync(request, buildConfigHelper, offSiteRequestProcessor, requestProcessor)
    }

    /**
     * Called from a loop whose take was interrupted; it schedules a fresh loop on the pool, and
     * the interrupted loop then returns.
     */
    private fun restartRequestLoop(){
        logger?.info("Request processor restarted.")
        startRequestLoop()
    }

    private fun restartResponseLoop(){
        logger?.info("Response consumer restarted.")
        startResponseLoop()
    }

    /**
     * Only requests that implement EntryCallback get the token. Reading currentSessionToken may
     * install the guard's "NULL" placeholder pair when no token has been set.
     */
    fun attachSessionToken(request: WebRequest<*>) {
        if (request is EntryCallback) {
            val sessionToken = currentSessionToken
            val callback = request as EntryCallback
            callback.onValue(sessionToken)
        }
    }

    fun start(){
        startRequestLoop()
        startResponseLoop()
    }

    /**
     * Runs on a pool thread without passing through either queue.
     */
    fun submitLongTimeoutRequest(request: WebRequest<*>) {
        executor.execute { runLongTimeoutRequest(this, request) }
    }

    companion object {

        @JvmField
        val FACTORY = Factory()

        /**
         * response stays null only when take is interrupted; a new loop task then takes over
         * instead of continuing on the interrupted thread. Exceptions from the StateMachine are
         * logged and the loop moves on to the next event.
         */
        private fun runResponseLoop(processor: EventProcessor) {
            while (true) {
                var response: Event? = null
                try {
                    response = processor.responseQueue.take()
                } catch (e: InterruptedException) {
                    processor.logger?.warn(e, "Unable to retrieve response from the queue.")
                }

                if (response == null) {
                    processor.restartResponseLoop()
                    return
                }
                if (response == processor.poisonEvent) {
                    processor.logger?.info("Stopping response loop.")
                    return
                }
                try {
                    processor.tfaSynchronizer.handle(response)
                } catch (ex: Exception) {
                    processor.logger?.warn(ex, "Unable to consume event from response loop.")
                }
            }
        }

        /**
         * Same structure as the response loop, applied to the request queue.
         */
        private fun runRequestLoop(processor: EventProcessor) {
            while (true) {
                var request: Event? = null
                try {
                    request = processor.requestQueue.take()
                } catch (e: InterruptedException) {
                    processor.logger?.warn(e, "Unable to retrieve request from the queue.")
                }

                if (request == null) {
                    processor.restartRequestLoop()
                    return
                }
                if (request == processor.poisonEvent) {
                    processor.logger?.info("Stopping request loop.")
                    return
                }
                try {
                    processor.tfaSynchronizer.handle(request)
                } catch (ex: Exception) {
                    processor.logger?.warn(ex, "Unable to consume event from request loop.")
                }
            }
        }

        private fun executeRequestEvent(processor: RequestTask) {
            processor.complete(false)
        }

        /**
         * Executes the request directly against the servlet URL, with no StateMachine involvement.
         */
        private fun runLongTimeoutRequest(processor: EventProcessor, request: WebRequest<*>) {
            processor.logger?.verbose("Starting long timeout request.")
            request.execute(processor.servletUrl, processor.offSiteRequestProcessor)
        }
    }

    class Factory(){

        /**
         * Defaults give fresh queues, a new StateMachine, synchronous dispatch and a new
         * SessionTokenGuard. The returned processor already has both loops running, so calling
         * start again would put a second pair of loops on the same queues.
         */
        fun create(
            endpoint: String,
            offSiteRequestProcessor: OutageStatusProvider,
            requestQueue: LinkedBlockingDeque<Event> = LinkedBlockingDeque(),
            responseQueue: LinkedBlockingDeque<Event> = LinkedBlockingDeque(),
            tfaSynchronizer: StateMachine = StateMachine(),
            enableAsyncRequests: Boolean = false,
            logger: Logger3? = null,
            sessionTokenGuard: SessionTokenGuard = SessionTokenGuard()
        ): EventProcessor {
            logger?.info("New EventProcessor instance, enableAsyncRequests: $enableAsyncRequests")

            val processor = EventProcessor(
                endpoint,
                enableAsyncRequests,
                sessionTokenGuard,
                offSiteRequestProcessor,
                requestQueue,
                responseQueue,
                tfaSynchronizer,
                logger
            )
            processor.start()
            return processor
        }
    }
}
