/*
 * Turns each refresh call into a push notification settings request for DeviceStatus's current
 * customer id, and answers canHandle for that request class alone.
 */
package app.notification.push

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.webservice.request.GetPushNotificationSettingsRequest

/**
 * Sends the push notification settings request for the selected system.
 */
class BaseNotificationClient(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
) : BaseController(application, requestProcessor, listener), NotificationClient {

    override fun refreshNotifications(getUpdatedNotifications: Boolean) {
        // The customer id is read on every call, so each refresh uses whichever system is selected
        // at that moment.
        sendRequest(GetPushNotificationSettingsRequest(DeviceStatus.currentCustomerId(), getUpdatedNotifications))
    }

    /**
     * Matches the app.webservice.request class's canonical name only; the same-named
     * notification.request class does not match.
     */
    override fun canHandle(className: String): Boolean =
        className == GetPushNotificationSettingsRequest::class.java.canonicalName
}
