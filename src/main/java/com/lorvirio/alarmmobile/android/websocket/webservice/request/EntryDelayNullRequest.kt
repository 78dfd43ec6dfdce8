package com.lorvirio.alarmmobile.android.websocket.webservice.request

import com.lorvirio.alarmmobile.android.websocket.webservice.response.EntryDelayNullResponse
import teldezo.request.BaseSessionRequest

/**
 * Never sent: names the socket update that says an entry delay started or ended on the panel, for the handlers that match on it.
 */
class EntryDelayNullRequest : BaseSessionRequest<EntryDelayNullResponse>(0) {

    override fun getActionName(): String = throw UnsupportedOperationException("EntryDelayNullRequest is never sent")
}
