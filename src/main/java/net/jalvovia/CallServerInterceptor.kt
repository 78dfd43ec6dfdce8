package net.jalvovia

import net.jalvovia.f
import net.jalvovia.g
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.Response as d0
import okhttp3.Interceptor as w
import java.io.IOException
import java.net.ProtocolException

class CallServerInterceptor(private val forWebSocket: Boolean) : w {

    override fun a(chain: w.a_2): d0 {
        val realChain = chain as g
        val exchange = realChain.f()!!
        val request = realChain.h()
        val requestBody = request.a()
        val sentRequestMillis = System.currentTimeMillis()

        // Stays true until exchange.t() has run, so that call is skipped when the 100-continue
        // branch already made it.
        var invokeStartEvent = true
        var responseBuilder: d0.a_2? = null
        var sendRequestException: IOException? = null
        try {
            exchange.w(request)

            if (f.b(request.h()) && requestBody != null) {
                // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
                // Continue" response before transmitting the request body. If we don't get that, return
                // what we did get (such as a 4xx response) without ever transmitting the request body.
                if ("100-continue".equals(request.d("Expect"), ignoreCase = true)) {
                    exchange.f()
                    responseBuilder = exchange.r(true)
                    exchange.t()
                    invokeStartEvent = false
                }
                if (responseBuilder == null) {
                    if (requestBody.g()) {
                        // Prepare a duplex body so that the application can send a request body later.
                        exchange.f()
                        val bufferedRequestBody = ol1.w.c(exchange.c(request, true))
                        requestBody.i(bufferedRequestBody)
                    } else {
                        // Write the request body if the "Expect: 100-continue" expectation was met.
                        val bufferedRequestBody = ol1.w.c(exchange.c(request, false))
                        requestBody.i(bufferedRequestBody)
                        bufferedRequestBody.close()
                    }
                } else {
                    exchange.p()
                    if (!exchange.h().w()) {
                        // If the "Expect: 100-continue" expectation wasn't met, prevent the HTTP/1 connection
                        // from being reused. Otherwise, we're still obligated to transmit the request body to
                        // leave the connection in a consistent state.
                        exchange.o()
                    }
                }
            } else {
                exchange.p()
            }

            // A duplex body stays open for the application to keep writing, so the request is only
            // finished here when there is no body or a plain one.
            if (requestBody == null || !requestBody.g()) {
                exchange.e()
            }
        } catch (e: IOException) {
            // A shut-down connection is rethrown at once, with no attempt to read a response.
            if (e is ConnectionShutdownException) {
                throw e
            }
            // When exchange.k() is true, the send failure is held and a response read is still
            // tried; it is rethrown only if that read fails too.
            if (!exchange.k()) {
                throw e
            }
            sendRequestException = e
        }
        try {
            // Skipped when the 100-continue branch already produced a builder.
            if (responseBuilder == null) {
                responseBuilder = exchange.r(false)!!
                if (invokeStartEvent) {
                    exchange.t()
                    invokeStartEvent = false
                }
            }
            var response = responseBuilder
                .r(request)
                .i(exchange.h().s())
                .s(sentRequestMillis)
                .q(System.currentTimeMillis())
                .c()
            var code = response.e()

            // Handle informational responses by reading the actual response
            if (isInformational(code)) {
                responseBuilder = exchange.r(false)!!
                if (invokeStartEvent) {
                    exchange.t()
                }
                response = responseBuilder
                    .r(request)
                    .i(exchange.h().s())
                    .s(sentRequestMillis)
                    .q(System.currentTimeMillis())
                    .c()
                code = response.e()
            }
            exchange.s(response)

            response = if (forWebSocket && code == 101) {
                // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
                response.r()
                    .b(xk1.d_2.c)
                    .c()
            } else {
                response.r()
                    .b(exchange.q(response))
                    .c()
            }
            if ("close".equals(response.B().d("Connection"), ignoreCase = true)
                || "close".equals(d0.m(response, "Connection", null, 2, null), ignoreCase = true)
            ) {
                exchange.o()
            }
            // HTTP forbids a body on 204 and 205, so a positive length is a protocol error; 0 or
            // unknown (-1) passes.
            if (code == 204 || code == 205) {
                val contentLength = response.a()?.d() ?: -1L
                if (contentLength > 0) {
                    throw ProtocolException(
                        "HTTP $code had non-zero Content-Length: ${response.a()?.d()}")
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
