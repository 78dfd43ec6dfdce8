package com.lorvirio.alarmmobile.android.singleton

import com.lorvirio.alarmmobile.core.webservice.client.IRequestProcessor
import app.security.WebRequest

/**
 * Every call is a no-op: the session token is always empty and set calls are ignored.
 */
class NoRequestProcessor : IRequestProcessor {

    override fun queueRequest(request: WebRequest<*>) {}
    override fun queueRequestAsFirst(request: WebRequest<*>) {}
    override fun consumeRequestAndClear(request: WebRequest<*>) {}
    override fun clearQueueAndSession() {}
    override fun clearQueue() {}
    override fun getSessionToken(): String = ""
    override fun setSessionToken(token: String?) {}
    override fun pauseQueueForTfa() {}
    override fun restoreQueueFromTfa() {}
}
