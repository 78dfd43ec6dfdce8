/*
 * Subscription response that adds a subscribed flag, exposes it read-only as
 * isSubscriptionSucceeded, and reports itself as not cacheable.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.webservice.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubscribeToNotificationsResponse : BaseNotificationSubscriptionResponse() {
    /**
     * Defaults to false when absent from the response.
     */
    var subscribed: Boolean = false

    /** The name the screens read [subscribed] by. */
    val isSubscriptionSucceeded: Boolean
        get() = subscribed

    fun isCacheable(): Boolean = false
}
