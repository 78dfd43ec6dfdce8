/*
 * Proceeds with the same request on a chain copy holding a new exchange from initExchange; a chain
 * that is not a RealInterceptorChain fails the cast.
 */
package requestinterceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

object RequestRewriteInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        return realChain.copy(exchange = realChain.call.initExchange(realChain)).proceed(realChain.request)
    }
}
