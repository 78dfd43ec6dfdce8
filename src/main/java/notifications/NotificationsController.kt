/*
 * Sends notification types for a device and reports success or failure. The controller hands
 * itself to the service as its view dispatcher, so every service callback comes back through it.
 * Most callbacks are forwarded unchanged to the client listener. showResultWithState is
 * intercepted instead: a create-defaults response ends the flow or enables push, and a push
 * settings response resends the pending types or fails.
 */
package notifications

import android.os.Bundle
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.events.model.CallEventType
import app.http.HttpException2
import app.security.WebRequest
import app.util2.PushNotificationSettings
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.CreateMultipleDefaultNotificationsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse

class NotificationsController(
    private val application: AlarmAppContract,
    dependencyProvider: DependencyProvider,
    clientListenerDelegate: ViewCallbacks.ViewDispatcher,
    private val deviceId: Int,
    private val listener: NotificationsContract.ResultListener,
    private val pushNotificationManager: PushNotificationSettings
) : NotificationsContract, ViewCallbacks.ViewDispatcher {
    private val clientListener = clientListenerDelegate
    /**
     * Passing this routes the service's results back into this controller instead of straight to
     * the client listener.
     */
    private val client = dependencyProvider.createNotificationTypesService(application, this)
    /**
     * The set drops duplicates, keeps insertion order and is never cleared; for example, updates
     * with [A, B] then [B, C] send [A, B, C].
     */
    private var pendingNotificationTypes = LinkedHashSet<CallEventType>()

    override fun updateNotificationTypes(notificationTypeEnums: List<CallEventType>) {
        // Resumes the service before sending; the end states in handleCreateDefaultsResponse pause
        // it again.
        client.onResume()
        for(notificationType in notificationTypeEnums){
            Logger2.logVerbose("Sending create notification for ${notificationType}")
            pendingNotificationTypes.add(notificationType)
        }
        client.updateNotificationTypes(deviceId, pendingNotificationTypes.toList())
    }

    override fun <T : ResponseBase> showWebServiceProgress(response: T, cacheUpdatedData: Bundle?) {
        clientListener.showWebServiceProgress(response, cacheUpdatedData)
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T, cacheUpdatedData: Bundle?) {
        clientListener.showWebServiceResult(response, cacheUpdatedData)
    }

    override fun showFragmentWithState(cacheUpdatedData: Bundle?) {
        clientListener.showFragmentWithState(cacheUpdatedData)
    }

    override fun restoreState(cacheUpdatedData: Bundle?) {
        clientListener.restoreState(cacheUpdatedData)
    }

    override fun showMessage(eventTitle: String?) {
        clientListener.showMessage(eventTitle)
    }

    override fun <T : ResponseBase> showResultWithState(data: T, cacheUpdatedData: Bundle?) {
        // Responses of any other type are neither handled nor forwarded.
        if(data is CreateMultipleDefaultNotificationsResponse){
            handleCreateDefaultsResponse(data)
        } else if(data is GetPushNotificationSettingsResponse){
            handlePushSettingsResponse(data)
        }
    }

    private fun handleCreateDefaultsResponse(data : CreateMultipleDefaultNotificationsResponse){
        // A seamless login is the only outcome reported as success.
        if(data.didSeamlesslyLogin){
            Logger2.logVerbose("Finished all requests")
            client.onPause()
            listener.onSuccess()
        } else if (!shouldSubscribeToPush(data)) {
            Logger2.logVerbose("Subscribing to notifications")
            pushNotificationManager.setPushEnabled(true, false, null, null, null)
        } else if (!data.didSeamlesslyLogin && shouldSubscribeToPush(data)) {
            Logger2.logVerbose("Error here, subscribed to push, and not paused, and failed")
            client.onPause()
            listener.onFailure()
        }
    }

    // True when a push subscription exists and is not paused.
    private fun shouldSubscribeToPush(response: CreateMultipleDefaultNotificationsResponse): Boolean {
        return response.pushSubscriptionExists && !response.pushSubscriptionPaused
    }

    private fun handlePushSettingsResponse(data : GetPushNotificationSettingsResponse){
        if(data.didSeamlesslyLogin){
            // Resends the whole accumulated set; re-adding its own members leaves the set
            // unchanged.
            updateNotificationTypes(pendingNotificationTypes.toList())
        } else {
            listener.onFailure()
        }
    }

    override fun <T : WebRequest<*>> showDialogWithListener(request: T, httpException: HttpException2) {
        clientListener.showDialogWithListener(request, httpException)
    }

    override fun <T : WebRequest<*>> showDialogWithCallback(request: T) {
        clientListener.showDialogWithCallback(request)
    }

}
