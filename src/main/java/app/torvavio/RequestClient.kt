/*
 * Client operations for submitting web requests, managing the session token, pausing or resuming
 * dispatch, and restarting or logging out the processor.
 */
package app.torvavio

import app.security.WebRequest

interface RequestClient{

    fun setSessionToken(newSessionToken: String?)

    fun logout()

    fun submitRequests(vararg requests: WebRequest<*>)

    fun resumeDispatcher()

    fun getRawSessionToken(): String?

    fun submitRequest(request: WebRequest<*>)

    fun submitPriorityRequest(request: WebRequest<*>)

    fun restartProcessor()

    fun getSessionTokenOrDefault(): String

    fun pauseDispatcher()

}
