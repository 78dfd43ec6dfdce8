/*
 * Base holder for every subscription row. It finds the title and description views, defines the
 * update and reset steps that subclasses implement, and fills in the title and description.
 * Resetting clears both texts and hides the description, since filling only ever shows it.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscriptionAdapterItem
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrGone
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView

abstract class NotificationSubscriptionItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val notificationName = itemView.findViewById<AlarmTextView>(R.id.notification_subscription_title)
    private val notificationDescription =
        itemView.findViewById<AlarmTextView>(R.id.notification_subscription_description)

    abstract fun update(notificationAdapterItem: NotificationSubscriptionAdapterItem)

    open fun setToInitialState() {
        notificationName.text = ""
        notificationDescription.text = ""
        setVisibilityVisibleOrGone(notificationDescription, false)
    }

    protected fun setNotificationTitleAndDescription(notification: NotificationSubscription) {
        notificationName.text = notification.name
        // An empty description leaves the view as the reset left it. A holder rebound from a
        // subscription with a description to one without stays hidden only if setToInitialState
        // ran first.
        if (notification.description.isNotEmpty()) {
            setVisibilityVisibleOrGone(notificationDescription, true)
            notificationDescription.text = notification.description
        }
    }
}
