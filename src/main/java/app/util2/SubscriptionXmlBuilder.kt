/*
 * Serializes a list of subscriptions by wrapping each one's own XML in nss and nssl elements; an
 * empty list still yields both wrappers.
 */
package app.util2

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription

fun List<NotificationSubscription>.toXml(): String {
    val builder = StringBuilder()
            .append("<nss>")
            .append("<nssl>")

    forEach { subscription ->
        builder.append(subscription.toXml())
    }

    builder.append("</nssl>")
            .append("</nss>")

    return builder.toString()
}
