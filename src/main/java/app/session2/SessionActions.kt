/*
 * View callbacks extended with a single hook that starts the session's request flow.
 */
package app.session2

import app.controller.ViewCallbacks

interface SessionActions : ViewCallbacks {
    fun sendInitialRequest()
}
