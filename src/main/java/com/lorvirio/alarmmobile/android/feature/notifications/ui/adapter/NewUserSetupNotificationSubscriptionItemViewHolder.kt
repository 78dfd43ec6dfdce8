/*
 * Row for new-user setup whose checkbox records the user's choice directly in the adapter item's
 * isChecked rather than reporting it to a listener.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter

import android.view.ViewGroup
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscriptionAdapterItem
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrGone
import com.lorvirio.alarmmobile.commonui.view.AlarmCheckBox

class NewUserSetupNotificationSubscriptionItemViewHolder(
    parent: ViewGroup,
    hasViewEditNotificationPermissions: Boolean
) : AnyNotificationTypeItemViewHolder(parent, hasViewEditNotificationPermissions) {

    private val checkBox = itemView.findViewById<AlarmCheckBox>(R.id.notification_subscription_checkbox)

    override fun setToInitialState() {
        super.setToInitialState()
        setVisibilityVisibleOrGone(checkBox, true)
        // The box is re-enabled and stripped of its listener because a bind without permission
        // disables it and an earlier bind captured another item.
        checkBox.isEnabled = true
        checkBox.setOnCheckedChangeListener(null)
    }

    override fun update(notificationAdapterItem: NotificationSubscriptionAdapterItem) {
        super.update(notificationAdapterItem)
        checkBox.isChecked = notificationAdapterItem.isChecked

        // Without permission the box still shows the stored state but cannot change it.
        if (hasViewEditNotificationPermissions) {
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                notificationAdapterItem.isChecked = isChecked
            }
        } else {
            checkBox.isEnabled = false
        }
    }
}
