/*
 * Builds ExoPlayer DataSource factories for playback. One uses the shared OkHttp client with the
 * app's user agent. The other uses ExoPlayer's default HTTP stack and sends authorization headers
 * with every request. Both return null when there is no context.
 */
package app.bralerio.download

import android.content.Context

import app.util4.DebugConfig
import app.util4.NetworkHelper

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

import com.google.android.exoplayer2.util.Util

import java.util.HashMap

object DataSourceFactories {

    @JvmStatic
    fun createDefaultDataSourceFactory(
        context: Context?,
        buildConfigHelper: DebugConfig,
    ): DataSource.Factory? {
        if (context == null) {
            return null
        }

        // The user agent is built from the app's package name through ExoPlayer's Util helper.
        val userAgent = Util.getUserAgent(context, context.packageName)

        val okHttpClient = NetworkHelper.getDefaultClient(buildConfigHelper)

        val client = OkHttpDataSource.Factory(okHttpClient).setUserAgent(userAgent)

        // DefaultDataSourceFactory wraps the HTTP factory so local file, asset and content URIs
        // can be played as well.
        return DefaultDataSourceFactory(context, client)
    }

    @JvmStatic
    fun createHttpDataSourceFactory(
        context: Context?,
        oauthToken: String?,
        googleSignInToken: String?,
    ): DataSource.Factory? {
        if (context == null) {
            return null
        }
        val headers: MutableMap<String, String> = HashMap()
        // The token is inserted into a string template, so a null oauthToken produces the text
        // "Bearer null".
        headers["Authorization"] = "Bearer $oauthToken"
        // A missing sign-in token still sends this header, with an empty value.
        headers["x-sdm-id-token"] = googleSignInToken ?: ""

        // A null user agent leaves the platform default in place. Connect and read each time out
        // after 8 seconds, and redirects between http and https are followed.
        val factory = DefaultHttpDataSource.Factory()
            .setUserAgent(
                null,
            )
            .setConnectTimeoutMs(8000)
            .setReadTimeoutMs(8000)
            .setAllowCrossProtocolRedirects(true)
            .setDefaultRequestProperties(headers)

        // The null argument means no transfer listener is attached.
        return DefaultDataSourceFactory(context, null, factory)
    }
}
