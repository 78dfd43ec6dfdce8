/*
 * Declares callbacks for session start, end and expiry, for request success or failure, and for
 * login, customer change, end-session and new-version events. The failed request and its exception
 * may both be null.
 */
package app.mibelia

import app.http.HttpException2
import app.security.WebRequest

interface TellaDorErrorCallbacks {
    fun showOutageMessage(outageMessage: String?)

    fun onSessionStarted()

    fun onSessionEnded()

    fun onSessionExpired()

    fun <T : WebRequest<*>> onRequestFailed(request: T?, httpException: HttpException2?)

    fun <T : WebRequest<*>> onRequestSucceeded(request: T)

    fun onLoginRequired()

    fun onCustomerChanged(customerId: Int)

    fun onEndSessionRequested(sendEndSessionRequest: Boolean)

    fun onNewVersionAvailable(newVersionDownloadUrl: String?)
}
