package app.security

import okhttp3.Request as b0
import okhttp3.Response as d0
import app.util4.DebugConfig
import app.util4.NetworkHelper

/**
 * Holds a prebuilt call for later sending; only execute passes the request's gzip flag.
 */
class RequestCall(private val request: WebRequest<*>, private val httpRequest: b0) {

    fun execute(buildConfigHelper: DebugConfig): d0 {
        return NetworkHelper.executeHttpRequest(
            httpRequest,
            request.isGzip,
            buildConfigHelper
        )
    }

    fun enqueue(buildConfigHelper: DebugConfig, responseCallback: okhttp3.Callback) {
        NetworkHelper.enqueueRequest(httpRequest, buildConfigHelper, responseCallback)
    }
}
