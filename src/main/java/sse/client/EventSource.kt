/*
 * Cancelable handle for a server-sent event stream, created through its nested factory.
 */
package sse.client

import okhttp3.Request

interface EventSource {
    fun cancel()

    fun interface EventSourceFactory {
        fun newEventSource(request: Request, listener: EventSourceListener) : EventSource

    }
}
