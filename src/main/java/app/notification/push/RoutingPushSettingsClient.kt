/*
 * Builds one request per call, each keyed on the group id read from SystemGroupStore at that
 * moment, and sends it through BaseController's sendRequest; canHandle recognises exactly the
 * three request classes sent here, by canonical name.
 */
package app.notification.push

import app.ambient.data.SystemGroupStore
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils
import notification.request.UberPausePushNotificationsRequest
import notification.request.UberSubscribeToPushNotificationsRequest
import notification.request.UberUpdatePushDeviceTokenRequest

/**
 * Sends this device's push subscription changes (FCM token, subscribe, pause) for the store's
 * selected system group.
 */
class RoutingPushSettingsClient(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val systemGroupStore: SystemGroupStore,
) : BaseController(application, requestProcessor, listener) {

    fun updateFirebaseToken(token: String) {
        // Sends only the new token; subscribing with a token goes through registerDevice.
        sendRequest(UberUpdatePushDeviceTokenRequest(systemGroupStore.getSystemGroupId(), token))
    }

    /** Subscribes this device (described by its phone model) with [token]. */
    fun registerDevice(getUpdatedNotifications: Boolean, token: String) {
        // The second argument is always true here, and the phone description is read from
        // BaseVersionUtils at call time.
        sendRequest(UberSubscribeToPushNotificationsRequest(systemGroupStore.getSystemGroupId(), true,
            getUpdatedNotifications, token, BaseVersionUtils.getPhoneDescription()))
    }

    fun pausePushNotifications(pauseOn: Boolean) {
        // Passes pauseOn through unchanged, so this one call sets either state.
        sendRequest(UberPausePushNotificationsRequest(systemGroupStore.getSystemGroupId(), pauseOn))
    }

    /**
     * Each class sent above appears here; a new request type sent by this client must be added
     * too.
     */
    override fun canHandle(className: String): Boolean =
        className == UberUpdatePushDeviceTokenRequest::class.java.canonicalName ||
            className == UberSubscribeToPushNotificationsRequest::class.java.canonicalName ||
            className == UberPausePushNotificationsRequest::class.java.canonicalName
}
