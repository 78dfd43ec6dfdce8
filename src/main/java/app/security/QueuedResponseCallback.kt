/*
 * OkHttp callback that does not handle results itself but converts them and offers an Event to the
 * response queue for whoever completes it later. A converted response becomes a ResponseTask. A
 * transport failure, or any throwable from conversion, becomes an ErrorTask carrying the same
 * request and processors.
 */
package app.security

import app.torvavio.OutageStatusProvider
import app.torvavio.RequestClient
import java.io.IOException
import java.util.concurrent.BlockingQueue
import okhttp3.Response
import app.util4.Event

/**
 * A callback that funnels call results through the response queue as events.
 */
class QueuedResponseCallback<T>(
    private val request: WebRequest<T>,
    private val responseQueue: BlockingQueue<Event>,
    private val offSiteRequestProcessor: OutageStatusProvider,
    private val requestProcessorKt: RequestClient
) : okhttp3.Callback {

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        responseQueue.offer(ErrorTask(request = request, exception = e,
            offSiteRequestProcessor = offSiteRequestProcessor, requestProcessor = requestProcessorKt))
    }

    override fun onResponse(call: okhttp3.Call, response: Response) {
        try {
            // convertResponse closes the response and throws ApiException2 for codes 400 to 415,
            // so client errors end up in the catch below as ErrorTasks.
            val extractedResponse = request.convertResponse(response)

            val responseTask = ResponseTask(request = request, okhttpResponse = response,
                extractedResponse = extractedResponse, offSiteRequestProcessor = offSiteRequestProcessor,
                requestProcessor = requestProcessorKt)

            responseQueue.offer(responseTask)
        } catch (t: Throwable) {
            responseQueue.offer(ErrorTask(request = request, exception = t,
                offSiteRequestProcessor = offSiteRequestProcessor, requestProcessor = requestProcessorKt))
        }
    }
}
