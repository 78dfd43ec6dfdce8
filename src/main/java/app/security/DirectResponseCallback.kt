package app.security

import app.torvavio.OutageStatusProvider
import java.io.IOException
import okhttp3.Response

/**
 * A callback that hands the result of a call directly to its request. This does no dispatching.
 */
class DirectResponseCallback<T>(
    private val request: WebRequest<T>,
    private val offSiteRequestProcessor: OutageStatusProvider,
) : okhttp3.Callback {

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        request.handleFailure(e, offSiteRequestProcessor)
    }

    override fun onResponse(call: okhttp3.Call, response: Response) {
        // handleResponse is inside the try too, so anything it throws goes to handleFailure just
        // like a conversion failure.
        try {
            val extractedResponse = request.convertResponse(response)
            request.handleResponse(response = response, extractedResponse=extractedResponse, offSiteRequestProcessor=offSiteRequestProcessor)
        } catch (t: Throwable) {
            request.handleFailure(t, offSiteRequestProcessor)
        }
    }
}
