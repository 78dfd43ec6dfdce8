/*
 * Starts the SSO sign-in step. It builds a redirect-URL request from the username and the AppInfo
 * haiku, attaches a callback tied to the login presenter, and submits the request through the
 * request client. The result reaches the presenter through that callback, not as a return value.
 */
package login6

import app.login.sso.SsoRedirectUrlCallback
import app.login.sso.SsoRedirectUrlRequest
import app.torvavio.RequestClient
import app.security.WebRequest
import app.util2.AppInfo
import com.lorvirio.alarmmobile.android.feature.login.sso.webservice.GetSsoRedirectUrlResponse
import sso.SsoLoginPresenter

class SsoRedirectHandler constructor(
    private val flowManager: SsoLoginPresenter,
    private val requestProcessor: RequestClient
) {
    fun requestSsoRedirect(username: String) {
        val haiku = AppInfo.getHaiku()
        val request: WebRequest<GetSsoRedirectUrlResponse> = SsoRedirectUrlRequest(username, haiku)
        // The listener is attached before submission, so any response is routed to the presenter.
        request.setListener(SsoRedirectUrlCallback(flowManager))
        requestProcessor.submitRequest(request)
    }
}
