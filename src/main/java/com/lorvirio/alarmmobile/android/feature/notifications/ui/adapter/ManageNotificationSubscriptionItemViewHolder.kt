/*
 * Row for managing an existing subscription. It adds an issue icon for INCOMPLETE subscriptions to
 * the shared row, while the edit arrow and the tap that opens the subscription's editUrl depend on
 * the edit permission.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter

import android.view.ViewGroup
import app.subscriptions.NotificationState as NotificationStateEnum
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscriptionAdapterItem
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrGone

class ManageNotificationSubscriptionItemViewHolder(
    parent: ViewGroup,
    hasViewEditNotificationPermissions: Boolean,
    private val notificationSubscriptionAdapterListener:
    NotificationSubscriptionAdapter.NotificationSubscriptionAdapterListener
) : AnyNotificationTypeItemViewHolder(parent, hasViewEditNotificationPermissions) {

    override fun setToInitialState() {
        super.setToInitialState()
        // Undoes the non-clickable state that a bind without permission may leave, so a recycled
        // holder starts clickable with no handler.
        row.isClickable = true
        row.setOnClickListener(null)
    }

    override fun update(notificationAdapterItem: NotificationSubscriptionAdapterItem) {
        super.update(notificationAdapterItem)

        // An incomplete subscription shows the issue icon instead of the arrow whether or not the
        // user may edit. Otherwise the arrow appears only with permission.
        if (notificationAdapterItem.notification.notificationState == NotificationStateEnum.INCOMPLETE) {
            setVisibilityVisibleOrGone(issueIcon, true)
            setVisibilityVisibleOrGone(editArrow, false)
        } else if (hasViewEditNotificationPermissions) {
            setVisibilityVisibleOrGone(editArrow, true)
        }

        if (hasViewEditNotificationPermissions) {
            row.setOnClickListener {
                notificationSubscriptionAdapterListener
                    .showEditNotificationsPage(notificationAdapterItem.notification.editUrl)
            }
        } else {
            row.isClickable = false
        }
    }
}
