/*
 * Adds to ViewCallbacks a single hook that starts a login request.
 */
package login.request

import app.controller.ViewCallbacks

interface LoginRequestListener : ViewCallbacks {
    fun onLoginRequested()
}
