/*
 * Contract for view callbacks that start a session by its id.
 */
package commissioning

import app.controller.ViewCallbacks

interface SessionStarter : ViewCallbacks {

    fun startSession(sessionId: String)

}
