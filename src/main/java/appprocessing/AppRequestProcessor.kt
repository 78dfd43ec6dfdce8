package appprocessing

import app.core2.AppHolder
import app.resources2.AlarmMobileSettings
import app.resources2.ServiceClientFactory
import app.torvavio.RequestClient

/**
 * The request processor that the application provides to SessionManager2: every instance hands its
 * calls to one client, built on first use for the server that AlarmMobileSettings names.
 */
class AppRequestProcessor : RequestClient by client {

    private companion object {
        val client: RequestClient by lazy {
            val app = AppHolder().getAppInstance()
            ServiceClientFactory(app.context, AlarmMobileSettings.getSubmitUrl(), app).createDefaultClient()
        }
    }
}
