/*
 * Builds ExoPlayer data source factories for clip playback, and both builders return null when no
 * Context is given. buildDataSourceFactory chooses its HTTP stack from the build config. With a
 * test server it routes through the app's default OkHttp client; otherwise it uses ExoPlayer's own
 * default HTTP source with the same user agent. buildNestDataSourceFactory instead adds fixed
 * bearer and ID token headers and fixed timeouts to every request.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza

import android.content.Context
import com.lorvirio.alarmmobile.core.util.BuildConfigHelper
import app.util2.AppFlagsProvider
import app.util4.NetworkHelper
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util

object BraleRioExoPlayerHelper {

    @JvmStatic
    fun buildDataSourceFactory(context: Context?, buildConfigHelper: BuildConfigHelper): DataSource.Factory? {
        return context?.let {
            val userAgent = Util
                    .getUserAgent(it, context.packageName)
            // Test-server traffic goes through NetworkHelper's default OkHttp client, so any
            // configuration set on that client applies to playback as well. The user agent still
            // comes from ExoPlayer's Util.getUserAgent.
            if (buildConfigHelper.debugUsesTestServer()) {
                val httpDataSourceFactory = OkHttpDataSource.Factory(
                        NetworkHelper.getDefaultClient(AppFlagsProvider())).setUserAgent(userAgent)
                DefaultDataSourceFactory(context, httpDataSourceFactory)
            } else {
                DefaultDataSourceFactory(context, userAgent)
            }
        }
    }

    @JvmStatic
    fun buildNestDataSourceFactory(context: Context?, accessToken: String?, idToken: String?): DataSource.Factory? {
        return context?.let {
            val headers = hashMapOf<String, String>()
            headers["Authorization"] = "Bearer $accessToken"
            // A missing ID token is sent as an empty header value; the header itself is always
            // present.
            headers["x-sdm-id-token"] = idToken ?: ""
            // Connects and reads each time out after 8000 ms, and redirects that switch between
            // http and https are followed.
            val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                .setTransferListener(null)
                .setConnectTimeoutMs(8000)
                .setReadTimeoutMs(8000)
                .setAllowCrossProtocolRedirects(true)
                .setDefaultRequestProperties(headers)
            // The null argument is the transfer listener, so no bandwidth listener is attached.
            // DefaultDataSourceFactory still serves non-network URIs itself and sends network ones
            // through the header-carrying factory.
            DefaultDataSourceFactory(context, null, httpDataSourceFactory)
        }
    }
}
