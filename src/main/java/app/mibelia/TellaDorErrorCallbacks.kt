package app.mibelia

import app.http.HttpException2
import app.security.WebRequest

interface TellaDorErrorCallbacks {
    fun onServiceOutage(outageMessage: String)

    fun onConnectionFailed()

    fun onSessionExpired()

    /**
     * The request, the exception, or both may be null, so implementations must cope with neither.
     */
    fun <T : WebRequest<*>> onRequestFailed(request: T?, httpException: HttpException2?)

    fun <T : WebRequest<*>> onRequestCancelled(request: T?)

    fun onAccessDenied()

    fun onCustomerSwitched(customerId: Int)

    fun onLogout(sendEndSessionRequest: Boolean)

    fun onNewVersionAvailable(newVersionDownloadUrl: String?)
}
