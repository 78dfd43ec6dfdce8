/*
 * Callbacks for an event stream, each given the app-level EventSource handle. onResponse receives
 * the raw HTTP response, and a failure may arrive without a throwable or a response.
 */
package sse.client

import okhttp3.Response

abstract class EventSourceListener {
    /** Invoked when a server-sent event is received. */
    abstract fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String)

    abstract fun onOpen(eventSource: EventSource)

    abstract fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?)

    abstract fun onResponse(eventSource: EventSource, response: Response)
}
