/*
 * Runs the SSO login screen as a small state machine. Each public handler first checks the current
 * loginState, then either logs and ignores the call or moves on through transitionToState, which
 * pushes the matching UI to the optional view. The constructor enters NOT_STARTED, so loginState
 * is set before any handler can run. A submitted username is passed to SsoLoginClient, which is
 * built with this manager so the request's listener can report back here.
 */
package com.lorvirio.alarmmobile.android.feature.auth.login.sso

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.auth.login.sso.businessobject.SsoLoginState
import com.lorvirio.alarmmobile.android.feature.auth.login.sso.businessobject.SsoLoginViewProperties
import com.lorvirio.alarmmobile.android.feature.auth.login.sso.client.SsoLoginClient
import com.lorvirio.alarmmobile.android.feature.auth.login.sso.view.SsoLoginView
import com.lorvirio.alarmmobile.android.feature.auth.login.sso.webservice.GetSsoRedirectUrlResponse
import com.lorvirio.alarmmobile.core.util.BaseLogger
import app.torvavio.RequestClient

class SsoFlowManager(private val view: SsoLoginView?, requestProcessor: RequestClient) {

    /**
     * Built with this manager so request results are routed back to it.
     */
    private var client = SsoLoginClient(this, requestProcessor)

    /**
     * Assigned only through transitionToState, first during init, so reading it never hits an
     * uninitialized lateinit.
     */
    lateinit var loginState: SsoLoginState
        private set

    init {
        transitionToState(SsoLoginState.NOT_STARTED)
    }

    /**
     * Valid only from NOT_STARTED; in any other state the call is logged and the state is left
     * unchanged.
     */
    fun onLoginWithSsoClicked() {
        if (loginState == SsoLoginState.NOT_STARTED) {
            transitionToState(SsoLoginState.ENTER_USERNAME)
        } else {
            BaseLogger.e("Invalid SSO Login state: onLoginWithSsoClicked called in state $loginState")
        }
    }

    fun onNextClicked(text: CharSequence?) {
        if (loginState == SsoLoginState.ENTER_USERNAME) {
            // Null, empty or whitespace-only input such as "  " shows a warning and keeps the flow
            // in ENTER_USERNAME.
            if (text.isNullOrBlank()) {
                view?.showLoginWarning(R.string.login_username_empty_warning)
            } else {
                // The state changes before the request is sent, so further Next taps fail the
                // ENTER_USERNAME check and no second request is sent.
                transitionToState(SsoLoginState.REQUEST_IN_PROGRESS)
                client.doGetSsoRedirectUrlRequest(text.toString())
            }
        } else {
            BaseLogger.e("Invalid SSO Login state: onNextClicked called in state $loginState")
        }
    }

    fun onLoginWithSsoResponse(response: GetSsoRedirectUrlResponse) {
        BaseLogger.d("onLoginWithSsoResponse called: redirectUrl = ${response.redirectUrl}, showPassword= ${response.showPassword}")
    }

    fun onLoginWithSsoResponseFailed() {
        BaseLogger.d("onLoginWithSsoResponseFailed")
    }

    /**
     * Returns true when the back press is consumed here. From ENTER_USERNAME the flow goes back to
     * the default login views. During REQUEST_IN_PROGRESS the press is consumed with no state
     * change. Other states return false, leaving it to the caller.
     */
    fun onBackClicked(): Boolean {
        return when(loginState) {
            SsoLoginState.ENTER_USERNAME -> {
                transitionToState(SsoLoginState.NOT_STARTED)
                return true
            }
            SsoLoginState.REQUEST_IN_PROGRESS -> true
            else -> false
        }
    }

    /**
     * View calls are null-safe, so state still changes with no view attached.
     */
    private fun transitionToState(state: SsoLoginState) {
        loginState = state
        when (loginState) {
            SsoLoginState.NOT_STARTED -> {
                // The remaining fields keep their defaults, so the Next button is hidden and no
                // title is set.
                view?.updateSsoViews(
                    SsoLoginViewProperties(
                        showLoginWithSsoButton = true,
                        showPassword = true,
                        showLoginButton = true,
                        showRememberMeCheckbox = true,
                        clearUsername = true
                    )
                )
            }
            // All other flags default to false, which hides the password, login button and
            // remember-me box. The username is not cleared.
            SsoLoginState.ENTER_USERNAME -> {
                view?.updateSsoViews(
                    SsoLoginViewProperties(
                        showNextButton = true,
                        loginTitle = R.string.login_with_sso,
                        loginDescription = R.string.login_with_sso_prompt
                    )
                )
            }
            SsoLoginState.REQUEST_IN_PROGRESS -> {
                view?.toggleProgressDialog(true)
                view?.hideKeyboard()
            }
            SsoLoginState.ENTER_PASSWORD -> {

            }
            SsoLoginState.LAUNCH_REDIRECT -> {

            }
        }
    }
}
