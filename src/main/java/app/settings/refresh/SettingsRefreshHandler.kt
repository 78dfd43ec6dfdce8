package app.settings.refresh

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.teldezo.TeldeZoCallback
import app.presence2.GlobalPresenceNullRequest
import app.presence2.GlobalPresenceStateRequest
import app.torvavio.RequestClient

/**
 * Controller that refreshes the app status used in settings portion.
 *
 * @constructor
 *
 * @param application the application
 * @param requestProcessor the request processor
 * @param listener the listener for the request
 */
class SettingsRefreshHandler(application: AlarmAppContract, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher) :
    BaseController(application, requestProcessor, listener),
    SettingsRefresh {

    /** @inheritdoc */
    override fun refresh() {
        // The request object is built first so the same instance goes to both the run call and its
        // TeldeZoCallback.
        GlobalPresenceStateRequest().also { request ->
            runWithCallback(request, TeldeZoCallback(request, router, executor))
        }
    }

    /** @inheritdoc */
    override fun canHandle(requestClass: String): Boolean {
        // Matching is by canonical class name. GlobalPresenceNullRequest is claimed too, though
        // refresh() only sends the state request.
        return requestClass in listOf(
            GlobalPresenceStateRequest::class.java.canonicalName,
            GlobalPresenceNullRequest::class.java.canonicalName
        )
    }

}
