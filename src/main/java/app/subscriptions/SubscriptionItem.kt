package app.subscriptions

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription

/**
 * A notification subscription as a list row: the subscription itself, whether the row shows it
 * subscribed, and whether the user ticked it in the new-user setup list. Both flags start from
 * the subscription's own state.
 */
class SubscriptionItem(item: NotificationSubscription) {
    val subscription: NotificationSubscription = item

    var isSubscribed: Boolean = item.isSubscribed

    var isSelected: Boolean = item.isSubscribed
}
