package com.lorvirio.alarmmobile.android.feature.notifications.client

import app.notifications.request.PauseNotificationRequest
import app.torvavio.RequestClient
import app.webservice.request.GetPushNotificationSettingsRequest
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import notification.request.SubscribeToNotificationsRequest

/**
 * Sends the screen's requests for the selected customer as model requests, so their responses
 * reach the presenter through the model delegates.
 */
class DeviceNotificationSettingsClientImpl(
    application: AlarmApplication,
    requestProcessor: RequestClient,
    listener: AlarmClient.AlarmClientListener?
) : AlarmClientImpl(application, requestProcessor, listener), DeviceNotificationSettingsClient {

    override fun isUpdateRelevant(className: String?): Boolean =
        GetPushNotificationSettingsRequest::class.java.canonicalName == className ||
            PauseNotificationRequest::class.java.canonicalName == className ||
            SubscribeToNotificationsRequest::class.java.canonicalName == className

    override fun sendGetPushNotificationsSettingsRequest(getUpdatedNotifications: Boolean) {
        queueBaseModelRequest(GetPushNotificationSettingsRequest(mAlarmApplication.selectedCustomerId, getUpdatedNotifications))
    }

    override fun sendPauseNotificationRequest(notificationId: Long, notificationType: Int) {
        queueBaseModelRequest(PauseNotificationRequest(mAlarmApplication.selectedCustomerId, notificationId, notificationType))
    }

    override fun sendSubscribeRequest(
        customerId: Int,
        subscribedNotifications: List<NotificationSubscription>,
        unsubscribedNotifications: List<NotificationSubscription>
    ) {
        queueBaseModelRequest(SubscribeToNotificationsRequest(customerId, subscribedNotifications, unsubscribedNotifications))
    }
}
