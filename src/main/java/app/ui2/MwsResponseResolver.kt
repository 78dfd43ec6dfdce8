/*
 * Returns the dispatcher's held response of the given type if one exists. Otherwise it submits the
 * request, giving it a default listener when it has none, and returns null.
 */
package app.ui2

import app.ambient.data2.SessionManager2
import app.core2.AppHolder
import app.teldezo.MwsRequest
import app.response.dispatch.DispatcherHolder
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest

object MwsResponseResolver {
    @JvmStatic
    fun <T : BaseMwsResponse, U : BaseMwsResponse, V : BaseSessionRequest<U>> resolveResponse(
        type: Class<T>, request: V
    ): T? {
        val cachedResponse = DispatcherHolder.dispatcher.getResponse(type)

        if (cachedResponse == null) {
            if (request.listener == null) {
                request.listener = MwsRequest(request, AppHolder().getAppInstance())
            }
            SessionManager2().submitRequest(request)
        }

        // The cast is unchecked; a null result tells the caller that the request was submitted
        // instead.
        @Suppress("UNCHECKED_CAST")
        return cachedResponse as T?
    }
}
