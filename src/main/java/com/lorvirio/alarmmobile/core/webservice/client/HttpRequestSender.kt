/*
 * Sends requests to the servlet using one of two strategies, chosen once at construction, and
 * turns each outcome into an EventConsumer. The synchronous sender blocks until execution
 * finishes. The asynchronous one passes an AsyncRequestCallback to executeAsync. Both offer a
 * ResponseFailureConsumer to the shared response queue when a Throwable escapes. A separate path
 * runs on the caller's thread and consumes its result at once instead of queueing it.
 */
package com.lorvirio.alarmmobile.core.webservice.client

import com.lorvirio.alarmmobile.core.util.BuildConfigHelper
import com.lorvirio.alarmmobile.core.util.EventConsumer
import com.lorvirio.alarmmobile.core.webservice.request.AsyncRequestCallback
import com.lorvirio.alarmmobile.core.webservice.request.BaseRequest
import com.lorvirio.alarmmobile.core.webservice.request.ResponseFailureConsumer
import java.util.concurrent.BlockingQueue

/**
 * Sends [BaseRequest]s to the servlet, either synchronously or asynchronously, and hands the
 * resulting responses or failures on as [EventConsumer]s.
 */
internal class HttpRequestSender(
    private val servletUrl: String,
    responseQueue: BlockingQueue<EventConsumer>,
    enableAsyncRequests: Boolean
) {

    /**
     * The mode is fixed for this instance's lifetime, because enableAsyncRequests is not stored;
     * switching modes needs a new HttpRequestSender.
     */
    private val requestSender: RequestSender =
        if (enableAsyncRequests) {
            AsyncRequestSender(servletUrl, responseQueue)
        } else {
            SyncRequestSender(servletUrl, responseQueue)
        }

    fun sendRequest(
        request: BaseRequest<*>,
        buildConfigHelper: BuildConfigHelper,
        offSiteRequestProcessor: OffSiteRequestProcessor,
        requestProcessor: IRequestProcessor
    ) {
        requestSender.sendRequest(
            request,
            buildConfigHelper,
            offSiteRequestProcessor,
            requestProcessor
        )
    }

    fun sendRequestByPassingResponseQueue(
        request: BaseRequest<*>,
        buildConfigHelper: BuildConfigHelper,
        offSiteRequestProcessor: OffSiteRequestProcessor,
        requestProcessor: IRequestProcessor
    ) {
        // This is built outside the try, so a Throwable from toExecutableRequest reaches the
        // caller instead of becoming a ResponseFailureConsumer.
        val executableRequest = request.toExecutableRequest(servletUrl)
        // Catching Throwable rather than Exception means errors from execution or from building
        // the response handler also go through the request's failure consumer.
        val eventConsumer: EventConsumer = try {
            request
                .toExtractedResponseHandler(
                    executableRequest
                        .execute(buildConfigHelper),
                    offSiteRequestProcessor,
                    requestProcessor
                )
        } catch (throwable: Throwable) {
            ResponseFailureConsumer(
                request,
                throwable,
                offSiteRequestProcessor,
                requestProcessor
            )
        }
        // The consumer runs right here and is never offered to the response queue, so the response
        // loop and its synchronizer never see this event.
        eventConsumer.consume(false)
    }

    class SyncRequestSender(
        private val servletUrl: String,
        private val responseQueue: BlockingQueue<EventConsumer>
    ) : RequestSender {

        override fun sendRequest(
            request: BaseRequest<*>,
            buildConfigHelper: BuildConfigHelper,
            offSiteRequestProcessor: OffSiteRequestProcessor,
            requestProcessor: IRequestProcessor
        ) {
            // As in the bypass path, a Throwable from building the executable request is not
            // caught below and propagates to the caller.
            val executableRequest = request.toExecutableRequest(servletUrl)
            try {
                // execute blocks this thread until the response arrives, so the handler is queued
                // only after the full round trip.
                responseQueue.offer(
                    request.toExtractedResponseHandler(
                        executableRequest.execute(
                            buildConfigHelper
                        ),
                        offSiteRequestProcessor,
                        requestProcessor
                    )
                )
            } catch (throwable: Throwable) {
                // A failure is queued the same way as a response, so the response loop handles
                // both kinds of outcome through one queue.
                val failureConsumer = ResponseFailureConsumer(
                    request,
                    throwable,
                    offSiteRequestProcessor,
                    requestProcessor
                )
                responseQueue.offer(failureConsumer)
            }
        }
    }

    class AsyncRequestSender(
        private val servletUrl: String,
        private val responseQueue: BlockingQueue<EventConsumer>
    ) : RequestSender {
        override fun sendRequest(
            request: BaseRequest<*>,
            buildConfigHelper: BuildConfigHelper,
            offSiteRequestProcessor: OffSiteRequestProcessor,
            requestProcessor: IRequestProcessor
        ) {
            // The callback gets the response queue and both processors, so results of the
            // asynchronous call are handled away from this method.
            val callback = AsyncRequestCallback(
                request,
                responseQueue,
                offSiteRequestProcessor,
                requestProcessor
            )
            val executableRequest = request.toExecutableRequest(servletUrl)

            try {
                executableRequest.executeAsync(buildConfigHelper, callback)
            } catch (throwable: Throwable) {
                // Only Throwables raised while starting the asynchronous call are caught here;
                // anything after that point is left to the callback.
                responseQueue.offer(
                    ResponseFailureConsumer(
                        request,
                        throwable,
                        offSiteRequestProcessor,
                        requestProcessor
                    )
                )
            }
        }
    }

    /**
     * Implemented by both nested senders; HttpRequestSender.sendRequest delegates to whichever one
     * was chosen at construction.
     */
    interface RequestSender {
        fun sendRequest(
            request: BaseRequest<*>,
            buildConfigHelper: BuildConfigHelper,
            offSiteRequestProcessor: OffSiteRequestProcessor,
            requestProcessor: IRequestProcessor
        )
    }
}
