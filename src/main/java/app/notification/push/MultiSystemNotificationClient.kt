/*
 * Does the same refresh as BaseNotificationClient, but builds the notification.request class of
 * the request and keys it on SystemGroupStore's system group id; canHandle accepts only that
 * class's canonical name.
 */
package app.notification.push

import app.ambient.data.SystemGroupStore
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import notification.request.GetPushNotificationSettingsRequest

/**
 * Sends the push notification settings request for the store's selected system group.
 */
class MultiSystemNotificationClient(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val systemGroupStore: SystemGroupStore,
) : BaseController(application, requestProcessor, listener), NotificationClient {

    override fun refreshNotifications(getUpdatedNotifications: Boolean) {
        // The group id is read when the request is built, so a later change of group takes effect
        // only with the next refresh.
        sendRequest(GetPushNotificationSettingsRequest(systemGroupStore.getSystemGroupId(), getUpdatedNotifications))
    }

    override fun canHandle(className: String): Boolean =
        className == GetPushNotificationSettingsRequest::class.java.canonicalName
}
