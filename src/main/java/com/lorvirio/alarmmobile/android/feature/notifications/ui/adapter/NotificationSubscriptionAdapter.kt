package com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.subscriptions.SubscriptionItem
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscriptionAdapterItem

/**
 * The notification subscription rows. The screen hands in how a row is built; the push settings
 * screen asks for check boxes during new user setup and for switches otherwise. The new user setup
 * screen hands in no listener: its row factory takes none.
 */
class NotificationSubscriptionAdapter(
    private val listener: NotificationSubscriptionAdapterListener?,
    private val viewHolderFactory: (ViewGroup, NotificationSubscriptionAdapterListener) -> NotificationSubscriptionItemViewHolder
) : RecyclerView.Adapter<NotificationSubscriptionItemViewHolder>() {

    constructor(
        listener: NotificationSubscriptionAdapterListener,
        hasViewEditNotificationPermissions: Boolean,
        hasNotificationEditPermissions: Boolean,
        isNewUserSetup: Boolean
    ) : this(listener, { parent, rowListener ->
        if (isNewUserSetup) {
            NewUserSetupNotificationSubscriptionItemViewHolder(parent, hasViewEditNotificationPermissions)
        } else {
            DeviceNotificationSubscriptionItemViewHolder(parent, parent.context, hasNotificationEditPermissions, rowListener)
        }
    })

    interface NotificationSubscriptionAdapterListener {
        /** Returns whether the change was sent, so the row keeps its new state. */
        fun subscribeToNotification(shouldSubscribe: Boolean, notification: NotificationSubscription): Boolean

        fun showEditNotificationsPage(editUrl: String)

        /** A screen without a pause dialog switches the notification off. */
        fun showPauseNotificationDialog(notification: NotificationSubscription) {
            subscribeToNotification(false, notification)
        }
    }

    private var items: MutableList<NotificationSubscriptionAdapterItem> = mutableListOf()

    fun setNotificationSubscriptionList(notificationItems: List<NotificationSubscriptionAdapterItem>) {
        items = notificationItems.toMutableList()
        notifyDataSetChanged()
    }

    /** The manage screen's rows: each subscription, checked as it is subscribed. */
    fun setSubscriptions(subscriptions: List<SubscriptionItem>) =
        setNotificationSubscriptionList(subscriptions.map { NotificationSubscriptionAdapterItem(it.subscription).apply { isChecked = it.isSubscribed } })

    fun updateNotificationInAdapter(notification: NotificationSubscription) {
        val index = items.indexOfFirst { it.notification.notificationId == notification.notificationId }
        if (index >= 0) {
            items[index] = NotificationSubscriptionAdapterItem(notification).apply { isChecked = notification.isSubscribed }
            notifyItemChanged(index)
        }
    }

    fun removeNotificationFromAdapter(notificationId: Long) {
        val index = items.indexOfFirst { it.notification.notificationId == notificationId }
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationSubscriptionItemViewHolder =
        (viewHolderFactory as (ViewGroup, NotificationSubscriptionAdapterListener?) -> NotificationSubscriptionItemViewHolder)(parent, listener)

    override fun onBindViewHolder(holder: NotificationSubscriptionItemViewHolder, position: Int) {
        holder.setToInitialState()
        holder.update(items[position])
    }
}
