/*
 * Describes push notification state and the operations that fetch, apply and toggle it, reporting
 * toggle outcomes through optional callbacks.
 */
package app.util2

import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse
import kotlin.Triple

interface PushNotificationSettings {
    val isPushEnabled: Boolean
    val isSubscribed: Boolean
    val notificationFlags: Triple<Boolean, Boolean, Boolean>

    fun fetchSettings(getUpdatedNotifications: Boolean)

    /**
     * Each callback is nullable, and the already-subscribed outcome has its own callback separate
     * from success.
     */
    fun setPushEnabled(
        enable: Boolean,
        getUpdatedNotificationsOnSubscribeToPush: Boolean,
        successAction: PushNotificationManager.Callback?,
        failAction: PushNotificationManager.Callback?,
        alreadySubscribedAction: PushNotificationManager.Callback?,
    )

    fun applySettings(response: GetPushNotificationSettingsResponse)
}
