/*
 * Sends a WebRequest's call to the servlet URL and turns the outcome into an Event. dispatch uses
 * a strategy chosen once at construction. The sync strategy executes the call on the caller's
 * thread and offers the response, or an ErrorTask, to the response queue. The async strategy
 * enqueues the call with a QueuedResponseCallback bound to that same queue. dispatchSync ignores
 * the strategy and completes the resulting event directly instead of queuing it.
 */
package app.torvavio

import app.security.ErrorTask
import app.security.QueuedResponseCallback
import app.security.WebRequest
import app.util4.DebugConfig
import app.util4.Event
import java.util.concurrent.BlockingQueue

class RequestDispatcher constructor(
    private val servletUrl: String,
    responseQueue: BlockingQueue<Event>,
    asyncRequestsEnabled: Boolean
) {

    interface DispatchStrategy {
        fun dispatch(
            request: WebRequest<*>,
            buildConfigHelper: DebugConfig,
            offSiteRequestProcessor: OutageStatusProvider,
            requestProcessor: RequestClient
        )
    }

    class SyncDispatchStrategy(
        private val servletUrl: String,
        private val responseQueue: BlockingQueue<Event>
    ) : DispatchStrategy {

        override fun dispatch(
            request: WebRequest<*>,
            buildConfigHelper: DebugConfig,
            offSiteRequestProcessor: OutageStatusProvider,
            requestProcessor: RequestClient
        ) {
            // Any Throwable from creating, executing or converting the call becomes an ErrorTask
            // on the same queue, so failures reach the consumer as events instead of reaching the
            // caller.
            try {
                val call = request.createCall(servletUrl)
                val response = call.execute(buildConfigHelper)
                val responseTask = request.createResponse(response, offSiteRequestProcessor, requestProcessor)
                responseQueue.offer(responseTask)
            } catch (t: Throwable) {
                responseQueue.offer(ErrorTask(request, t, offSiteRequestProcessor, requestProcessor))
            }
        }
    }

    class AsyncDispatchStrategy(
        private val servletUrl: String,
        private val responseQueue: BlockingQueue<Event>
    ) : DispatchStrategy {

        override fun dispatch(
            request: WebRequest<*>,
            buildConfigHelper: DebugConfig,
            offSiteRequestProcessor: OutageStatusProvider,
            requestProcessor: RequestClient
        ) {
            // The callback is built before the try, so only failures while creating or enqueuing
            // the call become an ErrorTask here; later outcomes are left to the callback.
            val callback = QueuedResponseCallback(request, responseQueue, offSiteRequestProcessor, requestProcessor)
            try {
                val call = request.createCall(servletUrl)


                call.enqueue(buildConfigHelper, callback)
            } catch (t: Throwable) {
                responseQueue.offer(ErrorTask(request, t, offSiteRequestProcessor, requestProcessor))
            }
        }
    }

    /**
     * Chosen once, so asyncRequestsEnabled cannot change for the lifetime of this dispatcher.
     */
    private val dispatchStrategy: DispatchStrategy = if (asyncRequestsEnabled)
        AsyncDispatchStrategy(servletUrl, responseQueue)
    else
        SyncDispatchStrategy(servletUrl, responseQueue)

    fun dispatch(
        request: WebRequest<*>,
        buildConfigHelper: DebugConfig,
        offSiteRequestProcessor: OutageStatusProvider,
        requestProcessor: RequestClient
    ) {
        dispatchStrategy.dispatch(request, buildConfigHelper, offSiteRequestProcessor, requestProcessor)
    }

    fun dispatchSync(request: WebRequest<*>,
        buildConfigHelper: DebugConfig,
        offSiteRequestProcessor: OutageStatusProvider,
        requestProcessor: RequestClient
    ) {
        // Both branches produce an event, which is then completed with false on the calling
        // thread.
        val event: Event = try {
            val call = request.createCall(servletUrl)
            val response = call.execute(buildConfigHelper)
            request.createResponse(response, offSiteRequestProcessor, requestProcessor)
        } catch (t: Throwable) {
            ErrorTask(request, t, offSiteRequestProcessor, requestProcessor)
        }
        event.complete(false)
    }
}
