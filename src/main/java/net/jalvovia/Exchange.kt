package net.jalvovia

import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealConnection
import okio.Sink
import okio.Source

interface Exchange {
    /** Creates a sink for streaming an HTTP request body.  */
    fun createRequestBody(request: Request, contentLength: Long): Sink

    fun flushRequest()

    fun finishRequest()

    /**
     * Returns a nullable builder, so callers needing headers must check or assert the result.
     */
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    fun reportedContentLength(response: Response): Long

    /**
     * Returns a source for streaming an HTTP response body.
     */
    fun openResponseBody(response: Response): Source

    /**
     * Returns the connection that carries this exchange.
     */
    fun getConnection(): RealConnection

    fun cancel()
    fun writeRequestHeaders(request: Request?)
}
