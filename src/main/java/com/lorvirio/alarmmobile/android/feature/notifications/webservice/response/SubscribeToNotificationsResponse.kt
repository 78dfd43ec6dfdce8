package com.lorvirio.alarmmobile.android.feature.notifications.webservice.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubscribeToNotificationsResponse : BaseNotificationSubscriptionResponse() {
    var subscribed: Boolean = false

    /**
     * Always reports not cacheable, whatever the response holds.
     */
    fun isCacheable(): Boolean = false
}
