package login2

import app.controller.ViewCallbacks

/**
 * View-facing login actions; each call sends one request to the server.
 */
interface LoginContract : ViewCallbacks {

    /**
     * Sends a login setup request to the server for the given user login.
     */
    fun requestLoginSetup(userLogin: String)

    /**
     * Sends an account recovery request to the server for the given user login.
     */
    fun requestAccountRecovery(userLogin: String)
}
