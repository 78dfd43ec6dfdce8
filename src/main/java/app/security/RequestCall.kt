package app.security

import wk1.b0
import wk1.d0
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

    fun enqueue(buildConfigHelper: DebugConfig, responseCallback: wk1.f) {
        NetworkHelper.enqueueRequest(httpRequest, buildConfigHelper, responseCallback)
    }
}
