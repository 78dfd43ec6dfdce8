/*
 * Rewrites every response's Cache-Control header to "no-cache" after the call; the outgoing
 * request passes through unchanged.
 */
package app.session.pairing

import okhttp3.Interceptor
import okhttp3.Response

internal class NoCacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        return response.newBuilder()
                .header("Cache-Control", "no-cache")
                .build()
    }
}
