/*
 * Declares the presenter contract for the screen shown through CytaFenView. BasePresenter binds it
 * to that view and to a DeviceNotificationSettingsClient, and it also takes permission callbacks
 * and subscription row events from NotificationSubscriptionAdapter. The remaining methods are the
 * screen's entry points for taps, refreshes, toggle animation timing and dialog results.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.presenter

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.lorvirio.alarmmobile.android.feature.notifications.client.DeviceNotificationSettingsClient
import com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter.NotificationSubscriptionAdapter
import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.CytaFenView
import app.mvp.BasePresenter

interface CytaFenPresenter :
    BasePresenter<CytaFenView, DeviceNotificationSettingsClient>,
    NotificationPermissionPresenter,
    NotificationSubscriptionAdapter.NotificationSubscriptionAdapterListener {

    fun onHandleArguments(pushSettingsToggleChecked: Boolean)

    fun pushSettingsToggleContainerClicked()

    fun refreshPage(silentRefresh: Boolean)

    fun manageAllNotificationsClicked()

    fun overrideDndSettingsClicked()

    fun pushSettingsToggleTouched()

    fun pushSettingsToggleCheckedChanged(isChecked: Boolean)

    fun soundSettingsClicked()

    fun onNotificationAnimationStart(duration: Long)

    fun onNotificationAnimationEnd(duration: Long)

    fun onClearRefreshing()

    /**
     * newNotification is nullable, so implementations must handle results that carry no
     * subscription.
     */
    fun onDialogFinished(
        dialogId: Int,
        resultCode: Int,
        newNotification: NotificationSubscription?
    )
}
