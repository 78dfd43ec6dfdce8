/*
 * Queues notification unsubscribe requests and reports which request classes this client cares
 * about. isUpdateRelevant matches three request classes by canonical name, including two that this
 * class never queues, and a null name matches none of them. Unsubscribing reuses the subscribe
 * request with an empty subscription list, so a single request type carries both directions.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.client

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import notification.request.SubscribeToNotificationsRequest
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.SubscribeToNotificationsResponse
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import app.webservice.request.UberPausePushNotificationsRequest
import notification.request.UberSubscribeToPushNotificationsRequest
import app.torvavio.RequestClient

class AmbientPushNotificationsClientImpl(application: AlarmApplication?,
                                         requestProcessor: RequestClient,
                                         listener: AlarmClient.AlarmClientListener?,
                                         private val requestProvider: AmbientOnboardingRequestProvider =
                                                 AmbientOnboardingRequestProvider()) :
        AlarmClientImpl(application, requestProcessor, listener), AmbientPushNotificationsClient {

    override fun isUpdateRelevant(className: String?) =
            className == SubscribeToNotificationsRequest::class.java.canonicalName ||
                    className == UberSubscribeToPushNotificationsRequest::class.java.canonicalName ||
                    className == UberPausePushNotificationsRequest::class.java.canonicalName

    override fun doUnSubscribeToNotificationsRequest(
            requestId: Int, notificationUnSubscriptions: List<NotificationSubscription>,
            listener: BaseModelRequestListener<SubscribeToNotificationsResponse>?) {

        // Example: unsubscribing from subscriptions a and b queues
        // SubscribeToNotificationsRequest(requestId, [], [a, b]); the listener, which may be null,
        // is passed along unchanged.
        queueBaseModelRequest(
                requestProvider.provideSubscribeToNotificationsRequest(
                        requestId, emptyList(), notificationUnSubscriptions),
                listener
        )
    }
}
