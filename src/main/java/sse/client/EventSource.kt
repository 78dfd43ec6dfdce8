package sse.client

import okhttp3.Request as b0

interface EventSource {
    fun cancel()

    fun interface EventSourceFactory {
        // Builds an event source for the request that reports to listener.
        fun newEventSource(request: b0, listener: EventSourceListener) : EventSource

    }
}
