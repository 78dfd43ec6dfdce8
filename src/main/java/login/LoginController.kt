package login

import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.security.WebRequest
import app.ui.UiModeHelper
import app.util4.StringUtils
import app.webservice.request.RequestFactory
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.response.TellaDorNewResponse
import login4.BaseLoginHandler

/**
 * The app's sign-in with a seamless login token (TellaDorNew), as the TV's login screen runs it: it reads the token
 * that a remembered sign-in stored, sends the login, keeps the session it gives, and tells its listener how the login
 * ended.
 */
class LoginController(private val application: AlarmApplication) {

    /** Told once a login has ended; a failure carries its login result (1 refused token, 2 error). */
    interface LoginListener {
        fun onLoginSucceeded()

        fun onLoginFailed(loginResult: Int)
    }

    var listener: LoginListener? = null

    private var pendingLogin: WebRequest<*>? = null

    /** The seamless login token of the remembered sign-in, or null. */
    fun getSeamlessToken(): String? = application.sessionInfoAdapter.hint

    fun loginWithToken(tellaDorToken: String) {
        cancelPendingLogin()
        val culture = StringUtils.localeTag(application.context)
        application.router.setValue(culture)
        val request = RequestFactory.createTellaDorNewRequest(application, application.versionCode, culture, tellaDorToken,
            UiModeHelper.isResourcesInDarkMode(application.context.resources))
        request.setListener(LoginHandler(tellaDorToken))
        pendingLogin = request
        SessionManager2().submitRequest(request)
    }

    /** Drops the login still under way: its reply then reaches no one. */
    fun cancelPendingLogin() {
        pendingLogin?.cancel()
        pendingLogin = null
    }

    private inner class LoginHandler(private val tellaDorToken: String) : BaseLoginHandler<TellaDorNewResponse>() {
        override fun onLoginSuccess(response: TellaDorNewResponse) {
            pendingLogin = null
            val permissions = response.customerPermissions
            if (response.isLegalAgreementsAccepted() && permissions != null) {
                SystemGroupStoreDelegate().updateCustomerSettings(response.defaultCustomerId, permissions, response.enterpriseProperties)
            }
            SessionManager2().setSessionToken(response.sessionToken)
            // The token stays remembered, so the next start signs in with it.
            application.setTellaDorTokenAndRestoreShortcuts(tellaDorToken)
            listener?.onLoginSucceeded()
        }

        override fun onLoginRequired() = fail(1)

        override fun onLoginDenied() = fail(1)

        override fun onLoginPending() = fail(1)

        override fun onLoginError(newVersionDownloadUrl: String?) = fail(2)

        override fun onText(response: String?) = fail(2)

        override fun onFailure(exception: Throwable?) = fail(2)

        private fun fail(loginResult: Int) {
            pendingLogin = null
            listener?.onLoginFailed(loginResult)
        }
    }
}
