package sse.client

import jl1.a_2
import wk1.b0
import wk1.z

object EventSourceFactoryImpl {
    @JvmStatic
    fun factory(client: z) = EventSource.EventSourceFactory { request, listener ->
        createEventSource(client, request.applyEventStreamHeaders(), listener)
    }

    private fun createEventSource(
        client: z,
        request: b0,
        listener: EventSourceListener,
    ): EventSource {
        val realEventSource = a_2(request, listener)
        realEventSource.e(client)
        return realEventSource
    }

    /**
     * A caller-set Accept header is left unchanged.
     */
    private fun b0.applyEventStreamHeaders(): b0 {
        return if (d("Accept") == null) {
            i().a("Accept", "text/event-stream").b()
        } else {
            this
        }
    }
}
