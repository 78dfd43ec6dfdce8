/*
 * Implements RequestClient with empty bodies, so submitted requests, logout and dispatcher calls
 * have no effect.
 */
package com.lorvirio.alarmmobile.android.singleton

import app.torvavio.RequestClient
import app.security.WebRequest

class NoRequestProcessor : RequestClient {

    override fun submitRequest(request: WebRequest<*>) {}
    override fun submitPriorityRequest(request: WebRequest<*>) {}
    override fun submitRequests(vararg requests: WebRequest<*>) {}
    override fun logout() {}
    override fun restartProcessor() {}
    /**
     * Returns a constant rather than a stored token, so setSessionToken never changes what the
     * getters report.
     */
    override fun getRawSessionToken(): String = ""
    override fun getSessionTokenOrDefault(): String = ""
    override fun setSessionToken(token: String?) {}
    override fun pauseDispatcher() {}
    override fun resumeDispatcher() {}
}
