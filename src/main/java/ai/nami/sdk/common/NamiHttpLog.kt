/*
 * Sends OkHttp interceptor log lines to NamiLog.e, which encrypts and gates them.
 */
package ai.nami.sdk.common

import okhttp3.logging.HttpLoggingInterceptor

internal class NamiHttpLog : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        NamiLog.e(message)
    }
}
