/*
 * Default DependencyProvider that builds the notification types service as an EventActionsImpl
 * with a new SessionManager2 on each call.
 */
package notifications

import app.ambient.data2.SessionManager2
import app.camera.actions.EventActionsImpl
import app.camera.actions.NotificationTypesService
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract

class DefaultDependencyProvider : DependencyProvider {

    override fun createNotificationTypesService(application: AlarmAppContract, listener: ViewCallbacks.ViewDispatcher): NotificationTypesService {
        return EventActionsImpl(application, SessionManager2(), listener)
    }
}
