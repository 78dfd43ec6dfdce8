/*
 * Contract for the screen driven by CytaFenPresenter, tied to it through the MvpView type
 * parameter and also extending NotificationPermissionView. It declares show and hide switches,
 * enable switches, toggle state changes, list updates, toasts, dialogs and screen launches, and
 * one query. The interface declares no call order and carries no state of its own.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.ui.view

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscriptionAdapterItem
import com.lorvirio.alarmmobile.android.feature.notifications.presenter.CytaFenPresenter
import app.capability.MvpView

/**
 * Screen contract for CytaFenPresenter. It also receives the notification permission
 * callbacks declared by NotificationPermissionView.
 */
interface CytaFenView : MvpView<CytaFenPresenter>, NotificationPermissionView {
    /**
     * The visibility and enable setters each take one Boolean, so a single method covers both
     * showing and hiding rather than a separate pair.
     */
    fun setSoundSettingsVisibility(visible: Boolean)

    fun setSoundSettingsClickListener()

    fun enableDisableSoundSettings(enable: Boolean)

    fun setPushSettingsContainerVisibility(visible: Boolean)

    fun setPushSettingsErrorTextVisibility(visible: Boolean)

    fun setPushSettingsToggleVisibility(visible: Boolean)

    fun checkPushToggle()

    fun uncheckPushToggle()

    fun enableDisablePushSettingsToggle(enable: Boolean)

    fun togglePushSettingsToggle()

    fun setPushSettingsToggleListeners()

    fun enableDisablePullToRefresh(enable: Boolean)

    fun showProgressBar(visible: Boolean)

    /**
     * The full list is set here, while removeNotificationFromAdapter and
     * updateNotificationInAdapter change single entries;
     * notifyNotificationSubscriptionDataSetChanged is a separate member, so the contract does not
     * say whether setting the list also refreshes it.
     */
    fun setNotificationSubscriptionList(notificationSubscriptionAdapterItems: List<NotificationSubscriptionAdapterItem>)

    fun notifyNotificationSubscriptionDataSetChanged()

    /**
     * Removal identifies an entry only by its Long customer notification id, whereas updating
     * passes the whole NotificationSubscription.
     */
    fun removeNotificationFromAdapter(customerNotificationId: Long)

    fun updateNotificationInAdapter(customerNotificationSubscription: NotificationSubscription)

    fun setOverrideDndHeaderVisibility(visible: Boolean)

    fun setOverrideDndStatusTextDisabled()

    fun setOverrideDndStatusTextEnabled()

    fun setOverrideDndClickListener()

    fun hideOverrideDndStatusText()

    fun showPushEnabledToast()

    fun showPushDisabledToast()

    fun showNotificationPausedToast()

    fun launchManageNotificationsFragment()

    fun launchSoundSettings()

    fun showPlayServicesOutdatedError()

    fun launchSystemNotificationSettings()

    fun launchOverrideDndSettings()

    fun showSystemNotificationsDisabledDialog()

    fun handleArguments()

    fun clearArguments()

    fun finishExpandCollapseAnimation()

    /**
     * Takes a Float progress rather than a Boolean, so callers can pass intermediate values, and
     * finishExpandCollapseAnimation is a separate member.
     */
    fun performEnabledNotificationsAnimations(progress: Float)

    fun showPauseNotificationDialog(customerNotificationSubscription: NotificationSubscription)

    /**
     * The only member that returns a value; NotificationPermissionHelper has a function with the
     * same name that takes the activity instead.
     */
    fun shouldShowRequestNotificationPermissionRationale(): Boolean

    fun showNoConnectionError()
}
