/*
 * Turns the push settings screen's three actions into requests on the base controller's queue.
 * Reading settings and pausing are stamped with the device's current status, while subscribing
 * carries the customer id instead. canHandle names exactly the three request types this controller
 * queues.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.client

import app.notifications.request.PauseNotificationRequest
import app.torvavio.RequestClient
import app.webservice.request.GetPushNotificationSettingsRequest
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import notification.request.SubscribeToNotificationsRequest

/**
 * Sends the screen's requests for the selected customer; their responses reach the presenter
 * through the session's listeners, this controller among them while the presenter is attached.
 */
class DeviceNotificationSettingsClientImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, listener), DeviceNotificationSettingsClient {

    /**
     * True only for the canonical class names of the three request types queued below; any other
     * request's name gives false.
     */
    override fun canHandle(className: String): Boolean =
        GetPushNotificationSettingsRequest::class.java.canonicalName == className ||
            PauseNotificationRequest::class.java.canonicalName == className ||
            SubscribeToNotificationsRequest::class.java.canonicalName == className

    /**
     * The flag goes into the request unchanged, next to the status read at this moment.
     */
    override fun sendGetPushNotificationsSettingsRequest(getUpdatedNotifications: Boolean) {
        queueBaseModelRequest(GetPushNotificationSettingsRequest(DeviceStatus.current(), getUpdatedNotifications))
    }

    /**
     * Id and type are forwarded as given; nothing here checks that they match an existing
     * notification.
     */
    override fun sendPauseNotificationRequest(notificationId: Long, notificationType: Int) {
        queueBaseModelRequest(PauseNotificationRequest(DeviceStatus.current(), notificationId, notificationType))
    }

    /**
     * Both lists travel in one request, so a screen can switch some notifications on and others
     * off together; either list may be empty.
     */
    override fun sendSubscribeRequest(
        customerId: Int,
        subscribedNotifications: List<NotificationSubscription>,
        unsubscribedNotifications: List<NotificationSubscription>
    ) {
        queueBaseModelRequest(SubscribeToNotificationsRequest(customerId, subscribedNotifications, unsubscribedNotifications))
    }
}
