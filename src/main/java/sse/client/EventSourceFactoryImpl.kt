/*
 * Builds EventSource factories on OkHttp's RealEventSource. Each new source gets an Accept:
 * text/event-stream header unless the request already has one. The app listener is wrapped so that
 * its callbacks receive the app-level handle instead of OkHttp's. The connection starts before the
 * handle is returned.
 */
package sse.client

import okhttp3.internal.sse.RealEventSource
import okhttp3.Request
import okhttp3.OkHttpClient

object EventSourceFactoryImpl {
    @JvmStatic
    fun factory(client: OkHttpClient) = EventSource.EventSourceFactory { request, listener ->
        createEventSource(client, request.applyEventStreamHeaders(), listener)
    }

    private fun createEventSource(
        client: OkHttpClient,
        request: Request,
        listener: EventSourceListener,
    ): EventSource {
        // lateinit lets the OkHttp listener refer to the wrapper, which is assigned before connect
        // is called.
        lateinit var source: EventSource
        val realEventSource = RealEventSource(request, object : okhttp3.sse.EventSourceListener() {
            override fun onOpen(eventSource: okhttp3.sse.EventSource, response: okhttp3.Response) {
                // OkHttp's single open callback is split into onResponse followed by onOpen.
                listener.onResponse(source, response)
                listener.onOpen(source)
            }
            override fun onEvent(eventSource: okhttp3.sse.EventSource, id: String?, type: String?, data: String) = listener.onEvent(source, id, type, data)
            override fun onFailure(eventSource: okhttp3.sse.EventSource, t: Throwable?, response: okhttp3.Response?) = listener.onFailure(source, t, response)
        })
        source = object : EventSource {
            override fun cancel() = realEventSource.cancel()
        }
        // Connecting here means the stream is already starting when the caller receives the
        // handle.
        realEventSource.connect(client)
        return source
    }

    private fun Request.applyEventStreamHeaders(): Request {
        // Only the presence of an Accept header is checked; any existing value leaves the request
        // unchanged.
        return if (header("Accept") == null) {
            newBuilder().addHeader("Accept", "text/event-stream").build()
        } else {
            this
        }
    }
}
