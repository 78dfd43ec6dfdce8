/*
 * Holds a push settings reply that Moshi fills from each @Json key. It adds a paused-bits Int and
 * two flags to BaseNotificationSubscriptionResponse, and it is open so other replies can extend
 * it.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.BaseNotificationSubscriptionResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class GetPushNotificationSettingsResponse : BaseNotificationSubscriptionResponse() {
    @Json(name = "NotificationsPausedBits")
    var notificationsPausedBits = 0

    @Json(name = "PushNotificationsPaused")
    var pushNotificationsPaused = false

    @Json(name = "SubscribedToPushNotifications")
    var subscribedToPushNotifications = false
}
