/*
 * Open base whose createService builds a new SessionManager2 on each call.
 */
package app.modules.factories

import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient

open class ServiceFactory {
    fun createService(): RequestClient {
        return SessionManager2()
    }
}
