package com.lorvirio.alarmmobile.android.websocket.webservice.request

import com.lorvirio.alarmmobile.android.websocket.webservice.response.OtaUpdateNullResponse
import teldezo.request.BaseSessionRequest

/**
 * Never sent: names the socket update that says an app update is offered to the device, for the handlers that match on it.
 */
class OtaUpdateNullRequest : BaseSessionRequest<OtaUpdateNullResponse>(0) {

    override fun getActionName(): String = throw UnsupportedOperationException("OtaUpdateNullRequest is never sent")
}
