package com.lorvirio.alarmmobile.android.feature.notifications.client

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import app.controller.ViewCallbacks

/**
 * The requests of the device push settings screen: read the settings, pause one notification,
 * and subscribe to or unsubscribe from notifications.
 */
interface DeviceNotificationSettingsClient : ViewCallbacks {

    fun sendGetPushNotificationsSettingsRequest(getUpdatedNotifications: Boolean)

    fun sendPauseNotificationRequest(notificationId: Long, notificationType: Int)

    fun sendSubscribeRequest(
        customerId: Int,
        subscribedNotifications: List<NotificationSubscription>,
        unsubscribedNotifications: List<NotificationSubscription>
    )
}
