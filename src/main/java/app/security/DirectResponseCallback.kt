package app.security

import app.torvavio.OutageStatusProvider
import java.io.IOException
import wk1.d0

/**
 * A callback that hands the result of a call directly to its request. This does no dispatching.
 */
class DirectResponseCallback<T>(
    private val request: WebRequest<T>,
    private val offSiteRequestProcessor: OutageStatusProvider,
) : wk1.f {

    override fun a(call: wk1.e, e: IOException) {
        request.handleFailure(e, offSiteRequestProcessor)
    }

    override fun d(call: wk1.e, response: d0) {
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
