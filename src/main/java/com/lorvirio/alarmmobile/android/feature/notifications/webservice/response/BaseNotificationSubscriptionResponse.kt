/*
 * Moshi-mapped base response for notification subscription calls, carrying an updated flag and the
 * list of updated subscriptions.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.webservice.response

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json

open class BaseNotificationSubscriptionResponse: BaseMwsResponse() {
    @Json(name = "NotificationsUpdated")
    var isNotificationsUpdated: Boolean = false

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @Json(name = "UpdatedNotificationSubscriptions")
    lateinit var updatedNotifications: List<NotificationSubscription>
}
