/*
 * Shared base for subscription rows built from notification_subscription_row. It inflates that
 * layout and looks up the row, edit arrow, issue icon and suggested label. Resetting hides all
 * three markers, so binding only has to show the ones that apply. Subclasses call super in both
 * steps before they decide the arrow, icon and click handling from
 * hasViewEditNotificationPermissions.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.lorvirio.alarmmobile.android.R
import app.subscriptions.NotificationState as NotificationStateEnum
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscriptionAdapterItem
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrGone
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView

abstract class AnyNotificationTypeItemViewHolder(
    parent: ViewGroup,
    protected val hasViewEditNotificationPermissions: Boolean
) : NotificationSubscriptionItemViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.notification_subscription_row,
        parent,
        false
    )
) {
    protected val row = itemView.findViewById<LinearLayout>(R.id.notification_subscription_linear_row_layout)
    protected val editArrow = itemView.findViewById<ImageView>(R.id.notification_subscription_edit_arrow)
    protected val issueIcon = itemView.findViewById<ImageView>(R.id.notification_subscription_issue_icon)
    private val suggestedText = itemView.findViewById<AlarmTextView>(R.id.notification_suggested_text)

    /**
     * Holders are recycled, so any marker shown for an earlier subscription must be hidden before
     * the next bind.
     */
    override fun setToInitialState() {
        super.setToInitialState()
        setVisibilityVisibleOrGone(issueIcon, false)
        setVisibilityVisibleOrGone(editArrow, false)
        setVisibilityVisibleOrGone(suggestedText, false)
    }

    override fun update(notificationAdapterItem: NotificationSubscriptionAdapterItem) {
        val notification = notificationAdapterItem.notification

        setNotificationTitleAndDescription(notification)

        // This only turns the label on; any other state leaves it hidden as the reset left it.
        if (notification.notificationState == NotificationStateEnum.SUGGESTED) {
            setVisibilityVisibleOrGone(suggestedText, true)
        }
    }
}
