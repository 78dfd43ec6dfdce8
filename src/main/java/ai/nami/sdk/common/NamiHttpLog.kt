package ai.nami.sdk.common

import okhttp3.logging.HttpLoggingInterceptor as a_2

internal class NamiHttpLog : a_2.b_2 {
    override fun log(message: String) {
        NamiLog.e(message)
    }
}
