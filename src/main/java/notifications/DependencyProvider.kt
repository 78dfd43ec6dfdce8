/*
 * Lets callers choose how the notification types service is built for a controller.
 */
package notifications

import app.camera.actions.NotificationTypesService
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract

interface DependencyProvider {
    fun createNotificationTypesService(application: AlarmAppContract,
          listener: ViewCallbacks.ViewDispatcher): NotificationTypesService
}
