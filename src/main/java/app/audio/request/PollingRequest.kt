/*
 * Base for session requests that start or stop server polling; every instance sends the
 * StartPolling flag as "true" or "false".
 */
package app.audio.request

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest

abstract class PollingRequest<T : BaseMwsResponse>(customerId: Int,
                                                            val startPolling: Boolean) : BaseSessionRequest<T>(customerId) {
    init {
        addParameter("StartPolling", startPolling.toString())
    }
}
