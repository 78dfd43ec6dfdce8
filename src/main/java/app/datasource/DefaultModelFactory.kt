/*
 * A function object that builds a fresh, default-configured OkHttpClient on each call.
 */
package app.datasource

import okhttp3.OkHttpClient

object DefaultModelFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient =
        OkHttpClient()
}
