/*
 * Sends notification unsubscribe requests through the base controller and tells the request
 * processor which request class names it owns. RequestProvider builds the request and
 * sendRequestWithCallback dispatches it with the caller's listener.
 */
package app.onboarding.requests

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.teldezo.MwsRequest
import notification.request.SubscribeToNotificationsRequest
import app.torvavio.RequestClient
import app.webservice.request.UberPausePushNotificationsRequest
import app.webservice.request.UberSubscribePushNotificationsRequest
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.SubscribeToNotificationsResponse

/**
 * The request provider defaults to a new RequestProvider but can be passed in, so request building
 * can be replaced without changing the sending logic.
 */
class NotificationUnsubscribeClientImpl(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
    private val requestProvider: RequestProvider = RequestProvider()
) : BaseController(application, requestProcessor, listener), NotificationUnsubscribeClient {

    override fun unsubscribeFromNotifications(
        customerId: Int,
        notificationUnSubscriptions: MutableList<NotificationSubscription>,
        listener: MwsRequest<SubscribeToNotificationsResponse>?
        ) {
        // Passes an empty subscribe list, so the built request carries only removals; a null
        // listener is handed on as is.
        sendRequestWithCallback(requestProvider.buildNotificationSubscriptionRequest(customerId, emptyList(), notificationUnSubscriptions), listener)
    }

    /**
     * Claims three request classes by exact canonical-name match; the suppression covers
     * deprecation warnings from the referenced request classes.
     */
    @Suppress("DEPRECATION")
    override fun canHandle(requestClass: String): Boolean =
        requestClass == SubscribeToNotificationsRequest::class.java.canonicalName
            || requestClass == UberSubscribePushNotificationsRequest::class.java.canonicalName
            || requestClass == UberPausePushNotificationsRequest::class.java.canonicalName
}
