package net.jalvovia

import app.streams.j0_2
import app.streams.k0_2
import okhttp3.Request as b0
import okhttp3.Response as d0

interface Exchange {
    /** Creates a sink for streaming an HTTP request body.  */
    fun createRequestBody(request: b0, contentLength: Long): j0_2

    fun flushRequest()

    fun finishRequest()

    /**
     * Returns a nullable builder, so callers needing headers must check or assert the result.
     */
    fun readResponseHeaders(expectContinue: Boolean): d0.a_2?

    fun reportedContentLength(response: d0): Long

    /**
     * Returns a source for streaming an HTTP response body.
     */
    fun openResponseBody(response: d0): k0_2

    /**
     * Returns the connection that carries this exchange.
     */
    fun getConnection(): bl1.f

    fun cancel()
    fun writeRequestHeaders(request: b0?)
}
