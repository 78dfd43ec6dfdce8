/*
 * Creates default customer notifications for one device and reacts to the server's replies.
 * createNotifications registers the client as a delegate and sends every requested type. Replies
 * come back through onUpdate. A creation reply either finishes the flow or fails it, and both
 * outcomes unregister the client and notify the listener. Otherwise it turns push notifications
 * on. A later push-settings reply either fails the flow or resends the stored types. All other
 * AlarmClientListener callbacks are forwarded to clientListenerDelegate.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.manager

import android.os.Bundle
import com.lorvirio.alarmmobile.android.businessobject.CustomerNotificationTypeEnum
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.CreateMultipleDefaultNotificationsResponse
import com.lorvirio.alarmmobile.android.feature.video.torridex.client.PostInstallationStepNotificationClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse
import com.lorvirio.alarmmobile.core.util.BaseLogger

class PostInstallationStepNotificationManagerImpl(
    private val application: AlarmApplication,
    dependencyProvider: PostInstallationStepNotificationDependencyProvider,
    clientListenerDelegate: AlarmClient.AlarmClientListener,
    private val deviceId: Int,
    private val listener: PostInstallationStepNotificationManager.Listener
) : PostInstallationStepNotificationManager, AlarmClient.AlarmClientListener by clientListenerDelegate {

    /**
     * The client is given this manager as its listener while the object is still being
     * constructed, so server replies reach onUpdate below.
     */
    private val client: PostInstallationStepNotificationClient = dependencyProvider.providePostInstallationStepNotificationClient(application, this)
    /**
     * Requested types accumulate here across calls and duplicates collapse. Each send therefore
     * carries every type requested so far.
     */
    private val notificationsToCreate: MutableSet<CustomerNotificationTypeEnum> = mutableSetOf()

    override fun createNotifications(notificationTypeEnums: List<CustomerNotificationTypeEnum>) {
        // Registration happens on every call, including the resend triggered from
        // handlePushNotificationSettingsResponse.
        client.registerAsDelegate()

        notificationTypeEnums.forEach {
            BaseLogger.d("Sending create notification for $it")
            notificationsToCreate.add(it)
        }

        // A copy of the set is sent, not the caller's list. Requesting A and then B sends [A]
        // first and then [A, B].
        client.sendCreateMultipleDefaultNotifications(deviceId, notificationsToCreate.toList())
    }

    /**
     * Any other response type is ignored here.
     */
    override fun <T : BaseMwsResponse> onUpdate(response: T, bundle: Bundle?) {
        when (response) {
            is CreateMultipleDefaultNotificationsResponse -> handleCreateMultipleDefaultNotificationsResponse(response)
            is GetPushNotificationSettingsResponse -> handlePushNotificationSettingsResponse(response)
        }
    }

    private fun handleCreateMultipleDefaultNotificationsResponse(response: CreateMultipleDefaultNotificationsResponse) {
        // The branches are checked in order and the first match wins. A success ends the flow
        // whatever the push state is.
        when {
            response.isSuccess -> {
                BaseLogger.d("Finished all requests")
                client.unregisterFromDelegates()
                listener.finishedRequests()
            }
            // This branch runs on a failed reply when the push subscription is missing or paused.
            // It enables push but does not unregister the client, so the push-settings reply can
            // still arrive.
            !hasNotificationsTurnedOn(response) -> {
                BaseLogger.d("Subscribing to notifications")
                application.pushManager.togglePushNotifications(true, false, null, null)
            }
            // This branch is reached only for a failed reply while push is subscribed and not
            // paused.
            !response.isSuccess && hasNotificationsTurnedOn(response) -> {
                BaseLogger.d("Error here, subscribed to push, and not paused, and failed")
                client.unregisterFromDelegates()
                listener.failedRequests()
            }
        }
    }

    private fun hasNotificationsTurnedOn(response: CreateMultipleDefaultNotificationsResponse) =
        response.pushSubscriptionExists && !response.pushSubscriptionPaused

    private fun handlePushNotificationSettingsResponse(response: GetPushNotificationSettingsResponse) {
        // If the settings request fails, the flow ends as a failure, just as a failed creation
        // does.
        if (!response.isSuccess) {
            client.unregisterFromDelegates()
            listener.failedRequests()
            return
        }

        // Resends every stored type, which also registers the client again.
        createNotifications(notificationsToCreate.toList())
    }
}
