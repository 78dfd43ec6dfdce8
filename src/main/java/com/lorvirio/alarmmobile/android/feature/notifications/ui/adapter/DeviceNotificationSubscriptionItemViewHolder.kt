/*
 * Binds a subscription row whose switch subscribes, unsubscribes or pauses the notification
 * straight from the list, reporting through NotificationSubscriptionAdapterListener.
 * setToInitialState must run before update, because update assigns isChecked before attaching a
 * listener and only the reset removes the listener left by the previous row.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscriptionAdapterItem
import com.lorvirio.alarmmobile.android.util.setTalkBackActionDescription
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrGone
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch

class DeviceNotificationSubscriptionItemViewHolder(
    parent: ViewGroup,
    private val context: Context,
    private val hasNotificationEditPermissions: Boolean,
    private val notificationSubscriptionAdapterListener: NotificationSubscriptionAdapter.NotificationSubscriptionAdapterListener
) : NotificationSubscriptionItemViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.notification_subscription_row_device_settings,
        parent,
        false
    )
) {

    private val toggle = itemView.findViewById<BrandedSwitch>(R.id.notification_subscription_switch)

    override fun setToInitialState() {
        super.setToInitialState()
        // Without this, assigning isChecked during the next bind would fire the listener captured
        // for the subscription this holder showed before.
        toggle.setOnCheckedChangeListener(null)
    }

    override fun update(notificationAdapterItem: NotificationSubscriptionAdapterItem) {
        val notification = notificationAdapterItem.notification
        setNotificationTitleAndDescription(notification)
        setupToggle(notificationAdapterItem)
    }

    private fun setupToggle(item: NotificationSubscriptionAdapterItem) {
        val notification = item.notification

        setVisibilityVisibleOrGone(toggle, true)

        toggle.isChecked = item.isChecked
        toggle.contentDescription = notification.name

        // The TalkBack action names what a tap will do, so a checked switch is announced as
        // disable and an unchecked one as enable.
        if (toggle.isChecked) {
            toggle.setTalkBackActionDescription(
                context.getString(R.string.notification_accessibility_disable)
            )
        } else {
            toggle.setTalkBackActionDescription(
                context.getString(R.string.notification_accessibility_enable)
            )
        }

        // The first matching branch wins. Missing permission disables the switch even for a
        // pausable subscription, and the pausable case is tested before isReadOnly. For example,
        // numRecipients 2 skips the pause branch.
        if (hasNotificationEditPermissions.not()) {
            toggle.isEnabled = false
        } else if (notification.numRecipients == 1 && notification.isSubscribed && notification.canBePaused) {
            toggle.isEnabled = true
            // Any change, on or off, opens the pause dialog, and item.isChecked is left unchanged.
            toggle.setOnCheckedChangeListener { _, _ ->
                notificationSubscriptionAdapterListener.showPauseNotificationDialog(notification)
            }
        } else if (notification.isReadOnly) {
            toggle.isEnabled = false
        } else {
            toggle.isEnabled = true
            // Requests the opposite of the stored state and stores the new state only if the
            // listener returns true. For example, an unchecked item switched on calls
            // subscribeToNotification(true, notification) and becomes checked on success.
            toggle.setOnCheckedChangeListener { _, isChecked ->
                if (notificationSubscriptionAdapterListener
                        .subscribeToNotification(item.isChecked.not(), item.notification)
                ) {
                    item.isChecked = isChecked
                }
            }
        }
    }
}
