/*
 * Builds request objects for the onboarding flow without performing any network calls. The
 * migration request carries the same fixed settings on every call plus the phone description read
 * at call time, while the notification request wraps the given lists unchanged.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.client

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import notification.request.SubscribeToNotificationsRequest
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.MigrateAppSettings
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.request.MigrateAppSettingsRequest
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils

class AmbientOnboardingRequestProvider {

    fun provideMigrateAppSettingsRequest(requestId: Int): MigrateAppSettingsRequest {
        val devicePlatformVersion = BaseVersionUtils.getPhoneDescription();
        // Arguments are positional, so their order must match the MigrateAppSettings constructor;
        // the inline labels show which field each value fills, with every old flag false, both old
        // IDs empty and convertedFromOld true.
        val appSettings = MigrateAppSettings(
                /*oldUniveral*/ false,
                /*oldUberLinkFixEnabled*/ false,
                devicePlatformVersion,
                /*oldSubClientId*/ "",
                /*oldOptOutFilterNotification*/ false,
                /*convertedFromOld*/ true,
                /*oldClientId*/ ""
        )

        return MigrateAppSettingsRequest(requestId, appSettings);
    }

    fun provideSubscribeToNotificationsRequest(requestId: Int,
                                               notificationSubscriptions: List<NotificationSubscription>,
                                               notificationUnSubscriptions: List<NotificationSubscription>) =
            SubscribeToNotificationsRequest(requestId, notificationSubscriptions, notificationUnSubscriptions)
}
