package app.bralerio.download

import android.content.Context

import app.util4.DebugConfig
import app.util4.NetworkHelper

import com.google.android.exoplayer2.upstream.a_2

import com.google.android.exoplayer2.util.Util as p0_2

import java.util.HashMap

/**
 * Builds data source factories; both return null without a context, so callers must handle null.
 */
object DataSourceFactories {

    @JvmStatic
    fun createDefaultDataSourceFactory(
        context: Context?,
        buildConfigHelper: DebugConfig,
    ): a_2.a_3? {
        if (context == null) {
            return null
        }

        val userAgent = p0_2.f0(context, context.packageName)

        val okHttpClient = NetworkHelper.getDefaultClient(buildConfigHelper)

        val client = o11.a_2.b_2(okHttpClient).c(userAgent)

        return com.google.android.exoplayer2.upstream.d_2(context, client)
    }

    @JvmStatic
    fun createHttpDataSourceFactory(
        context: Context?,
        oauthToken: String?,
        googleSignInToken: String?,
    ): a_2.a_3? {
        if (context == null) {
            return null
        }
        // These headers go with every request. A missing sign-in token is sent as an empty value
        // rather than leaving the header out.
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = "Bearer $oauthToken"
        headers["x-sdm-id-token"] = googleSignInToken ?: ""

        val factory = com.google.android.exoplayer2.upstream.e
            .b_2()
            .g(
                null,
            )
            .d(8000)
            .f(8000)
            .c(true)
            .e(headers)

        return com.google.android.exoplayer2.upstream.d_2(context, null, factory)
    }
}
