/*
 * Builds the app-settings migration and notification subscription requests used by the clients.
 */
package app.onboarding.requests

import notification.request.SubscribeToNotificationsRequest
import app.util4.DeviceInfo
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import migration.MigrateAppSettings
import migration2.MigrateAppSettingsRequest

class RequestProvider {

    fun buildAppSettingsRequest(customerId: Int) : MigrateAppSettingsRequest {
        // The current device name goes into the migrated settings; every other flag and string in
        // the settings is fixed.
        val deviceName = DeviceInfo.getDeviceName()
        val settings = MigrateAppSettings(
                false,
                false,
                deviceName,
                "",
                false,
                true,
                "")

        return MigrateAppSettingsRequest(customerId, settings)
    }

    fun buildNotificationSubscriptionRequest(
        customerId: Int,
        notificationSubscriptions: List<NotificationSubscription>,
        notificationUnSubscriptions: MutableList<NotificationSubscription>
    ): SubscribeToNotificationsRequest {
        // Subscriptions and unsubscriptions travel in one request; the unsubscribe client passes
        // an empty subscribe list here.
        return SubscribeToNotificationsRequest(customerId, notificationSubscriptions, notificationUnSubscriptions)
    }
}
