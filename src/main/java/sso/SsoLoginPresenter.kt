/*
 * Presenter that moves the SSO login screen through its LoginStep states and pushes matching view
 * properties to an optional view. User actions (SSO button, next, back) and the outcomes of the
 * redirect request each check the current state first, and are logged and ignored when it does not
 * match. Every transition goes through applyState, which records the state, notifies the change
 * callback and then updates the view. The redirect request is made by an SsoRedirectHandler that
 * is given this presenter when it is built.
 */
package sso

import com.lorvirio.alarmmobile.android.feature.login.sso.webservice.GetSsoRedirectUrlResponse

import app.enterprise.view.EnterpriseView
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.util4.Logger2

import login5.LoginStep
import login5.SsoLoginViewProperties
import login6.SsoRedirectHandler

/**
 * This class drives the SSO login user-interface. It handles requesting the SSO redirect from the server.
 *
 *
 * The state machine for this presenter works as follows:<br></br>
 * NOT_STARTED -- SSO login is not active. --> ENTER_USERNAME on login with SSO clicked<br></br>
 *
 *
 *
 * ENTER_USERNAME -- On the username screen. --> REQUEST_IN_PROGRESS on next clicked with a username
 *
 *
 *
 * REQUEST_IN_PROGRESS -- Requesting the SSO redirect from the server. --> ENTER_PASSWORD, LAUNCH_REDIRECT,
 * ENTER_USERNAME on error, NOT_STARTED on an invalid response
 *
 *
 *
 * ENTER_PASSWORD -- Password login is required.
 *
 *
 *
 * LAUNCH_REDIRECT -- Sends the user to the redirect URL. --> ENTER_USERNAME
 */
class SsoLoginPresenter {
    /**
     * Runs on every state change, before the view is updated.
     */
    private var onStateChanged: Runnable?
    private val view: EnterpriseView?
    private var loginRequester: SsoRedirectHandler

    lateinit var loginState: LoginStep
        private set

    constructor(
        view: EnterpriseView?,
        requestProcessor: RequestClient,
        onStateChanged: Runnable
    ) {
        this.view = view
        this.loginRequester = SsoRedirectHandler(this, requestProcessor)
        this.onStateChanged = onStateChanged

        // This must be the last step: loginState is lateinit, and the view, handler and callback
        // must already be set when applyState runs.
        applyState(LoginStep.NOT_STARTED) //constructor will interact with the view
    }

    /**
     * Changes the class's view based on its state.
     */
    private fun applyState(newState: LoginStep, url: String? = null) {
        loginState = newState
        Logger2.logVerbose("SSO Login State changed to: $loginState")

        onStateChanged?.run()
        when (loginState) {
            LoginStep.NOT_STARTED -> {
                view?.showProperties(
                    SsoLoginViewProperties(
                        showInputs = true,
                        usernameInputText = true,
                        passwordInputText = true,
                        showLoginSsoButton = true,
                        showForgotPasswordButton = true
                    )
                )
            }

            LoginStep.ENTER_USERNAME -> view?.showProperties(
                SsoLoginViewProperties(
                    showInputs = false,
                    usernameInputHint = true,
                    usernameHint = StringResources.login_with_sso,
                    usernameDetails = StringResources.login_with_sso_prompt
                )
            )

            LoginStep.REQUEST_IN_PROGRESS -> view?.apply {
                setProgressVisible(true)
                showRetry()
            }

            LoginStep.ENTER_PASSWORD -> {
                view?.showProperties(
                    SsoLoginViewProperties(
                        showInputs = true,
                        usernameInputText = true,
                        passwordInputText = true,
                        showLoginSsoButton = true
                    )
                )
            }

            // The redirect step is transient: after opening the URL it immediately applies
            // ENTER_USERNAME, so the callback fires twice and loginState ends at ENTER_USERNAME.
            LoginStep.LAUNCH_REDIRECT -> {
                if (url != null) {
                    view?.openUrl(url)
                }
                applyState(LoginStep.ENTER_USERNAME)
            }
        }
    }


    /**
     * Returns true when the back press was handled here; while a request is in progress it is
     * swallowed with no state change, and NOT_STARTED or LAUNCH_REDIRECT let it through.
     */
    fun onBackPressed(): Boolean {
        when (loginState) {
            LoginStep.NOT_STARTED -> return false
            LoginStep.ENTER_USERNAME -> {
                applyState(LoginStep.NOT_STARTED)
                return true
            }

            LoginStep.REQUEST_IN_PROGRESS -> return true

            LoginStep.ENTER_PASSWORD -> {
                applyState(LoginStep.ENTER_USERNAME)
                return true
            }

            else -> {}
        }
        return false
    }

    fun onLoginWithSsoClicked() {
        if (loginState != LoginStep.NOT_STARTED) {
            Logger2.logDebug("Invalid SSO Login state: onLoginWithSsoClicked called in state $loginState")
            return
        }

        applyState(LoginStep.ENTER_USERNAME)
    }

    fun onLoginWithSsoResponse(response: GetSsoRedirectUrlResponse) {
        if (loginState != LoginStep.REQUEST_IN_PROGRESS) {
            Logger2.logVerbose("Invalid SSO Login state: onLoginWithSsoResponse called in state $loginState")
            return
        }

        // The checks run in this order, so a password prompt wins over a redirect URL; for
        // example, didSeamlesslyLogin true, showPassword false and a non-empty redirectUrl opens
        // that URL and lands on ENTER_USERNAME.
        if (!response.didSeamlesslyLogin) {
            applyState(LoginStep.ENTER_USERNAME)
            view?.showErrorMessage(StringResources.login_dialog_error)
            return
        }

        if (response.showPassword) {
            applyState(LoginStep.ENTER_PASSWORD)
            return
        }

        if (response.redirectUrl.isNotEmpty()) {
            applyState(LoginStep.LAUNCH_REDIRECT, response.redirectUrl)
            return
        }

        // Reached when neither a password prompt nor a redirect URL was given; the flow resets
        // fully rather than returning to the username step.
        Logger2.logDebug("Invalid response in onLoginWithSsoResponse")
        applyState(LoginStep.NOT_STARTED)
    }

    fun onLoginWithSsoResponseFailed() {
        if (loginState != LoginStep.REQUEST_IN_PROGRESS) {
            Logger2.logVerbose("Invalid SSO Login state: onLoginWithSsoResponseFailed called in state $loginState")
            return
        }

        applyState(LoginStep.ENTER_USERNAME)
        // The error is shown after the view has been reset to the username screen.
        view?.showErrorMessage(StringResources.login_dialog_error)
    }

    fun onNextClicked(username: CharSequence?) {
        if (loginState != LoginStep.ENTER_USERNAME) {
            Logger2.logDebug("Invalid SSO Login state: onNextClicked called in state $loginState")
            return
        }

        //check to see if the username field is blank
        if (username == null
            || username.isBlank()
        ) {
            // A blank username keeps the state at ENTER_USERNAME and sends no request.
            view?.showErrorMessage(StringResources.login_username_empty_warning)
            return
        }

        // The state moves to REQUEST_IN_PROGRESS before the request is sent, since the response
        // handlers act only in that state.
        applyState(LoginStep.REQUEST_IN_PROGRESS)
        loginRequester.requestSsoRedirect(username.toString())
    }

    /**
     * True while the user is inside the SSO flow; NOT_STARTED and LAUNCH_REDIRECT count as
     * inactive.
     */
    fun isActive(): Boolean {
        return when (loginState) {
            LoginStep.ENTER_USERNAME, LoginStep.REQUEST_IN_PROGRESS, LoginStep.ENTER_PASSWORD -> true
            else -> false
        }
    }
}
