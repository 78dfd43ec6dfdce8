/*
 * Declares a request that drops a customer's notification subscriptions, reporting through view
 * callbacks.
 */
package app.onboarding.requests

import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.SubscribeToNotificationsResponse

interface NotificationUnsubscribeClient : ViewCallbacks {
    /**
     * The list holds the subscriptions to remove; the optional listener, null by default, receives
     * the SubscribeToNotificationsResponse.
     */
    fun unsubscribeFromNotifications(
        customerId: Int,
        notificationUnSubscriptions: MutableList<NotificationSubscription>,
        listener: MwsRequest<SubscribeToNotificationsResponse>? = null
    )
}
