/*
 * Adds to AlarmClient a single request that removes a list of notification subscriptions, whose
 * reply is parsed as the same response type that subscribing uses.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.client

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.SubscribeToNotificationsResponse
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener

/**
 * Unsubscribes the user from notifications during onboarding.
 */
interface AmbientPushNotificationsClient : AlarmClient {
    /**
     * The listener parameter accepts null.
     */
    fun doUnSubscribeToNotificationsRequest(
        requestId: Int, notificationUnSubscriptions: List<NotificationSubscription>,
        listener: BaseModelRequestListener<SubscribeToNotificationsResponse>?)
}
