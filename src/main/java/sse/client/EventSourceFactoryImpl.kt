package sse.client

import okhttp3.internal.sse.RealEventSource as a_2
import okhttp3.Request as b0
import okhttp3.OkHttpClient as z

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
