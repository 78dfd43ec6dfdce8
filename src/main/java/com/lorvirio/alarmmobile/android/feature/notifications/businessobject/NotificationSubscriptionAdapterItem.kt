package com.lorvirio.alarmmobile.android.feature.notifications.businessobject

/**
 * One row of the notification subscription list: the notification and whether its box or switch
 * is checked on screen.
 */
class NotificationSubscriptionAdapterItem(val notification: NotificationSubscription) {
    var isChecked: Boolean = false
}
