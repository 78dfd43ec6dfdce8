/*
 * Pairs a WebRequest with its built OkHttp Request so it can be sent either blocking through
 * execute, which passes the request's gzip flag, or asynchronously through enqueue with a
 * callback.
 */
package app.security

import okhttp3.Request
import okhttp3.Response
import app.util4.DebugConfig
import app.util4.NetworkHelper

class RequestCall(private val request: WebRequest<*>, private val httpRequest: Request) {

    fun execute(buildConfigHelper: DebugConfig): Response {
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
