package net.jalvovia

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import okhttp3.internal.http.HttpMethod
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.internal.http2.ConnectionShutdownException
import okio.buffer
import java.io.IOException
import java.net.ProtocolException

class CallServerInterceptor(private val forWebSocket: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val exchange = realChain.exchange!!
        val request = realChain.request
        val requestBody = request.body
        val sentRequestMillis = System.currentTimeMillis()

        // Stays true until exchange.responseHeadersStart() has run, so that call is skipped when the 100-continue
        // branch already made it.
        var invokeStartEvent = true
        var responseBuilder: Response.Builder? = null
        var sendRequestException: IOException? = null
        try {
            exchange.writeRequestHeaders(request)

            if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
                // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
                // Continue" response before transmitting the request body. If we don't get that, return
                // what we did get (such as a 4xx response) without ever transmitting the request body.
                if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                    exchange.flushRequest()
                    responseBuilder = exchange.readResponseHeaders(expectContinue = true)
                    exchange.responseHeadersStart()
                    invokeStartEvent = false
                }
                if (responseBuilder == null) {
                    if (requestBody.isDuplex()) {
                        // Prepare a duplex body so that the application can send a request body later.
                        exchange.flushRequest()
                        val bufferedRequestBody = exchange.createRequestBody(request, true).buffer()
                        requestBody.writeTo(bufferedRequestBody)
                    } else {
                        // Write the request body if the "Expect: 100-continue" expectation was met.
                        val bufferedRequestBody = exchange.createRequestBody(request, false).buffer()
                        requestBody.writeTo(bufferedRequestBody)
                        bufferedRequestBody.close()
                    }
                } else {
                    exchange.noRequestBody()
                    if (!exchange.connection.isMultiplexed) {
                        // If the "Expect: 100-continue" expectation wasn't met, prevent the HTTP/1 connection
                        // from being reused. Otherwise, we're still obligated to transmit the request body to
                        // leave the connection in a consistent state.
                        exchange.noNewExchangesOnConnection()
                    }
                }
            } else {
                exchange.noRequestBody()
            }

            // A duplex body stays open for the application to keep writing, so the request is only
            // finished here when there is no body or a plain one.
            if (requestBody == null || !requestBody.isDuplex()) {
                exchange.finishRequest()
            }
        } catch (e: IOException) {
            // A shut-down connection is rethrown at once, with no attempt to read a response.
            if (e is ConnectionShutdownException) {
                throw e
            }
            // When exchange.hasFailure is true, the send failure is held and a response read is still
            // tried; it is rethrown only if that read fails too.
            if (!exchange.hasFailure) {
                throw e
            }
            sendRequestException = e
        }
        try {
            // Skipped when the 100-continue branch already produced a builder.
            if (responseBuilder == null) {
                responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
                if (invokeStartEvent) {
                    exchange.responseHeadersStart()
                    invokeStartEvent = false
                }
            }
            var response = responseBuilder
                .request(request)
                .handshake(exchange.connection.handshake())
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
            var code = response.code

            // Handle informational responses by reading the actual response
            if (isInformational(code)) {
                responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
                if (invokeStartEvent) {
                    exchange.responseHeadersStart()
                }
                response = responseBuilder
                    .request(request)
                    .handshake(exchange.connection.handshake())
                    .sentRequestAtMillis(sentRequestMillis)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()
                code = response.code
            }
            exchange.responseHeadersEnd(response)

            response = if (forWebSocket && code == 101) {
                // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
                response.newBuilder()
                    .body(EMPTY_RESPONSE)
                    .build()
            } else {
                response.newBuilder()
                    .body(exchange.openResponseBody(response))
                    .build()
            }
            if ("close".equals(response.request.header("Connection"), ignoreCase = true)
                || "close".equals(response.header("Connection"), ignoreCase = true)
            ) {
                exchange.noNewExchangesOnConnection()
            }
            // HTTP forbids a body on 204 and 205, so a positive length is a protocol error; 0 or
            // unknown (-1) passes.
            if (code == 204 || code == 205) {
                val contentLength = response.body?.contentLength() ?: -1L
                if (contentLength > 0) {
                    throw ProtocolException(
                        "HTTP $code had non-zero Content-Length: ${response.body?.contentLength()}")
                }
            }
            return response
        } catch (e: IOException) {
            // The send failure is thrown as the cause, with the read failure attached as
            // suppressed.
            if (sendRequestException != null) {
                sendRequestException.addSuppressed(e)
                throw sendRequestException
            }
            throw e
        }
    }

    /**
     * 101 is excluded so a WebSocket upgrade is returned; e.g. 103 is read past, 200 is not.
     */
    private fun isInformational(code: Int) = code == 100 || code in 102 until 200
}
