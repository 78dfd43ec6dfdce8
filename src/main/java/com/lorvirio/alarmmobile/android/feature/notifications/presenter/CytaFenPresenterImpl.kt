package com.lorvirio.alarmmobile.android.feature.notifications.presenter

import app.res.StringRes
import android.annotation.SuppressLint
import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.notifications.NotificationSettingsViewProperties
import app.subscriptions.NotificationState as NotificationStateEnum
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscriptionAdapterItem
import com.lorvirio.alarmmobile.android.feature.notifications.client.DeviceNotificationSettingsClient
import com.lorvirio.alarmmobile.android.feature.notifications.client.DeviceNotificationSettingsClientImpl
import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.CytaFenFragment
import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.CytaFenView
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.PauseNotificationResponse
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.SubscribeToNotificationsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils

/**
 * Presenter for notification settings screen.
 */
class CytaFenPresenterImpl(alarmApplication: AlarmApplication) :

    AlarmPresenterImpl<CytaFenView, DeviceNotificationSettingsClient>(alarmApplication),
    CytaFenPresenter {

    /** The base holds the application as its AlarmAppContract; this screen reads its push manager. */
    private val mAlarmApplication get() = host as AlarmApplication

    /**
     * @return true if system notifications were turned on but permission alert hasn't been answered yet.
     */
    private var systemNotificationsDisabledDialogVisible = false

    /**
     * @return true if we launched system notification settings screen, but have not returned from that screen yet.
     */
    private var launchedSystemNotificationSettings = false

    /**
     * @return True iff user just manually turned push notification settings switch on or off
     *
     * This variable is used to track if we should call [CytaFenPresenterImpl.handleGetPushNotificationSettingsResponse]
     * when an update is received. When the switch is toggled in reaction to an update being received, we do not want to call
     * [CytaFenPresenterImpl.handleGetPushNotificationSettingsResponse]. However, when a user manually toggles the switch
     * in this presenter, this value is true so that [CytaFenPresenterImpl.handleGetPushNotificationSettingsResponse]
     * will be called when the response is received.
     */
    private var toggleSwitchTouched = false

    /**
     * @return True if user tapped toggle switch, but we were unable to complete the request
     */
    private var didToggleNotificationsFail = false

    private var pausedNotificationId = -1L

    /**
     * @return True iff expansion/collapse animation on push notification settings is in progress
     */
    private var isExpandCollapseAnimating = false

    /**
     * {@inheritDoc}
     */
    override fun createClient(): DeviceNotificationSettingsClient {
        return DeviceNotificationSettingsClientImpl(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * {@inheritDoc}
     */
    override fun onViewCreated() {
        super.onViewCreated()

        // Expand the notification items immediately if push notification setting is already enabled.
        if (isPushTurnedOn() && viewProperties?.areSystemNotificationsEnabled() == true) {
            // A multiplier of 0.0 starts the expansion without delay; tap-driven changes use 1.5.
            performNotificationsAnimation(0.0f)
        }

        /*
         * Initialize the UI if Google Play Services is the correct/most recent version. If
         * Google Play Services is not up to date, show an error state
         */
        if (viewProperties?.isPlayServicesUpToDate == true) {
            initPushSettingsUi()
        } else {
            view?.showPlayServicesOutdatedError()
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onStart() {
        super.onStart()
        // Nothing is requested while Play Services is outdated; onViewCreated shows the error
        // state instead.
        if (viewProperties?.isPlayServicesUpToDate == true) {
            refreshPage(false)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onPause() {
        super.onPause()
        // The flag is cleared here so later togglePushControls and performNotificationsAnimation
        // calls are not blocked by an animation that was cut short.
        if (isExpandCollapseAnimating) {
            view?.finishExpandCollapseAnimation()
            view?.enableDisablePushSettingsToggle(true)
            isExpandCollapseAnimating = false
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun <T : ResponseBase?> showResultWithState(response: T, bundle: Bundle?) {
        super.showResultWithState(response, bundle)

        when (response) {
            // handle the response for GetPushNotificationSettingsRequest
            is GetPushNotificationSettingsResponse -> {
                /*
                 * calls to handleGetPushSettingsResponse sets the correct
                 * relationships between the settings and toggles the push
                 * notification setting.
                 */
                mAlarmApplication.pushManager.handleGetPushSettingsResponse(response)

                refreshNotificationsList(response.updatedNotifications, response.isNotificationsUpdated)
                refreshPushView()

                // The flag is true only after pushSettingsToggleTouched or
                // pushSettingsToggleContainerClicked. It is cleared before handling, so each tap
                // consumes exactly one settings response. Responses not started by a tap take the
                // else branch.
                if (toggleSwitchTouched) {
                    // Since toggle switch was tapped, we want to toggle push notification settings
                    toggleSwitchTouched = false
                    handleGetPushNotificationSettingsResponse(response)
                } else {
                    // Without a tap, controls are re-enabled here and any pending screen arguments
                    // are applied.
                    togglePushControls(true)
                    view?.handleArguments()
                }
            }

            // handle the response for SubscribeToNotificationsRequest
            is SubscribeToNotificationsResponse -> {
                updateNotificationsList(response.updatedNotifications, response.isNotificationsUpdated)

                if (!response.isSubscriptionSucceeded) {
                    // unsuccessful subscribe to notification response - either offer to pause
                    // the notification or show the error message in a toast
                    if (shouldAttemptToPauseNotification(response.updatedNotifications)) {
                        // Index 0 exists because shouldAttemptToPauseNotification only returns
                        // true for a list of size 1.
                        showPauseNotificationDialog(response.updatedNotifications[0])
                    } else if (!response.errorMessage.isNullOrEmpty()) {
                        // Requires view to be a CytaFenFragment at this point.
                        val fragment = view as CytaFenFragment
                        fragment.showToastFromBackground(response.errorMessage)
                    }
                }
            }

            // handle the response for PauseNotificationRequest
            is PauseNotificationResponse -> {
                // Success is inferred from a null or empty error message.
                if (response.errorMessage.isNullOrEmpty()) {
                    // Successful pause notification response - show toast
                    view?.removeNotificationFromAdapter(pausedNotificationId)
                    view?.showNotificationPausedToast()
                } else {
                    val fragment = view as CytaFenFragment
                    fragment.showToastFromBackground(response.errorMessage)
                }
            }
        }

        // Pull-to-refresh is re-enabled after every response, including types not matched above.
        view?.enableDisablePullToRefresh(true)
    }

    /**
     * Method that is called when there is no network connection
     */
    override fun <T : WebRequest<*>?> onNoConnection(request: T) {
        super.onNoConnection(request)
        view?.showNoConnectionError()
    }

    /**
     * @return The ViewProperties
     */
    private val viewProperties: NotificationSettingsViewProperties? get() {
        // Returns null when the properties are not NotificationSettingsViewProperties.
        return helper as? NotificationSettingsViewProperties
    }

    /**
     * Method that is called when the sound settings is clicked
     */
    override fun soundSettingsClicked() {
        view?.launchSoundSettings()
    }

    /**
     * Method that is called when the override dnd settings is clicked
     */
    override fun overrideDndSettingsClicked() {
        ADCAnalyticsUtilsActions.feature(
            "Override_DND",
            "Notification Settings",
            "Tap_Settings"
        )

        view?.launchOverrideDndSettings()
    }

    /**
     * Method that is called when the push settings toggle switch is touched
     */
    override fun pushSettingsToggleTouched() {
        toggleSwitchTouched = true // switch was actually tapped
    }

    /**
     * Method that is called when the push settings toggle switch is checked changed
     */
    override fun pushSettingsToggleCheckedChanged(checked: Boolean) {
        if (shouldShowNotificationsAnimation(checked)) {
            performNotificationsAnimation(0.0f)
        }

        // This must stay after the animation check above. After a failed toggle, the next checked
        // change still sees the failure flag and does not animate, and only then is the flag
        // cleared.
        didToggleNotificationsFail = false

        // Only a tap sets toggleSwitchTouched, so a checked change made any other way stops here
        // after the animation step and never sends a toggle request.
        if (!toggleSwitchTouched) {
            return
        }

        if (checked
            && viewProperties?.areSystemNotificationsEnabled() == false
        ) {
            // While this is true, refreshPushView and setupUiWhenSubscribedToNotifications leave
            // the checked toggle alone, and no expand/collapse animation starts.
            systemNotificationsDisabledDialogVisible = true
            // No request is sent on this path, so no response would clear the flag; it is reset
            // here instead.
            toggleSwitchTouched = false // reset for next toggle change

            view?.let {
                // On Android 13+ with a rationale to show, the permission request dialog is used;
                // otherwise the system-notifications-disabled dialog is shown.
                if (BaseVersionUtils.isVersionAtLeast13()
                    && it.shouldShowRequestNotificationPermissionRationale()
                ) {
                    it.showNotificationPermissionRequestDialog()
                } else {
                    it.showSystemNotificationsDisabledDialog()
                }
            }

            return
        }

        // Controls stay disabled until the failure callback below or a later settings response
        // re-enables them.
        togglePushControls(false)
        mAlarmApplication.pushManager.togglePushNotifications(checked, true, null) {
            /*
             * If we fail to toggle push notifications, we should: (1) Uncheck the toggle switch (2) disable animation
             * (3) show toast with message to try again later.
             */
            toggleSwitchTouched = false // reset for next toggle change
            // This is set before uncheckPushToggle so that, if unchecking reaches
            // pushSettingsToggleCheckedChanged, shouldShowNotificationsAnimation returns false
            // there.
            didToggleNotificationsFail = true
            togglePushControls(true)
            view?.uncheckPushToggle()

            (view as? CytaFenFragment)?.showToastFromBackground(StringRes.generic_unexpected_error)
        }
    }

    /**
     *  Method that is called when the push settings container layout is clicked for enable/disable push notifications
     */
    override fun pushSettingsToggleContainerClicked() {
        toggleSwitchTouched = true // switch was actually tapped
        view?.togglePushSettingsToggle()
    }

    /**
     * {@inheritDoc}
     */
    override fun refreshPage(pulledToRefresh: Boolean) {
        // This branch runs once after returning from system settings (the flag is cleared below).
        // It skips the network request: push is turned on if system notifications are now enabled,
        // otherwise the toggle is unchecked.
        if (launchedSystemNotificationSettings) {
            if (viewProperties?.areSystemNotificationsEnabled() == true) {
                mAlarmApplication.pushManager.togglePushNotifications(true, true, null, null)
                performNotificationsAnimation(0.0f)
            } else {
                view?.uncheckPushToggle()
            }

            launchedSystemNotificationSettings = false
            return
        }

        togglePushControls(false)

        // A customer id of -1 sends no request, and the controls disabled just above stay
        // disabled.
        if (mAlarmApplication.selectedCustomerId != -1) {
            // only show loading view if user did not pull to refresh, notification subscription list is empty and push is on
            if (!pulledToRefresh
                && viewProperties?.isNotificationSubscriptionAdapterEmpty() == true
                && isPushTurnedOn()
            ) {
                view?.showProgressBar(true)
            }

            sendGetPushNotificationsSettingsRequest(pulledToRefresh)
        } else {
            BaseLogger.e("invalid customer id: (-1)")
        }
    }

    /**
     * Method that is called when the pull to refresh layout is clearing it's refresh status
     */
    override fun onClearRefreshing() {
        view?.showProgressBar(false)
    }

    /**
     * {@inheritDoc}
     */
    override fun onHandleArguments(shouldEnablePush: Boolean) {
        if (!shouldEnablePush) {
            return
        }

        view?.checkPushToggle()
        // The switch is checked before push is enabled. Arguments are cleared so the request runs
        // once.
        mAlarmApplication.pushManager.togglePushNotifications(true, true, null, null)
        view?.clearArguments()
    }

    /**
     * {@inheritDoc}
     */
    override fun showEditNotificationsPage(title: String) {}

    /**
     * {@inheritDoc}
     */
    override fun manageAllNotificationsClicked() {
        ADCAnalyticsUtilsActions.feature(
            "Push Notifications",
            "Device_Notification_Settings",
            "Manage_All_Notifications_Clicked"
        )

        view?.launchManageNotificationsFragment()
    }

    /**
     * Method that is called in response to a dialog finishing. We configure this presenter to listen to the result of its pauseNotificationDialog
     *
     * @param dialog   Id of the dialog that the presenter has requested from the view
     * @param which    Value denoting how the dialog was dismissed
     * @param callback The notification subscription the dialog was shown for
     */
    override fun onDialogFinished(dialog: Int, which: Int, callback: NotificationSubscription?) {
        // For dialog 1, only which == 1 with a non-null subscription sends the pause request. Any
        // other result for dialog 1 falls through to the last branch, which redraws the list so
        // its switches match the subscription data again.
        if (dialog == 1 && which == 1 && callback != null) {
            /*
             * Presenter was configured to listen to the result of pauseNotificationDialog.
             */
            sendPauseNotificationRequest(callback.notificationId, callback.notificationType)
        } else if (dialog == 2) {
            if (which == 1) {
                launchedSystemNotificationSettings = true
                view?.launchSystemNotificationSettings()
                // Cleared after the launch, so refreshPage on return sees
                // launchedSystemNotificationSettings and not the dialog state.
                systemNotificationsDisabledDialogVisible = false
            } else {
                notificationPermissionDialogDenyClicked()
            }
        } else {
            view?.notifyNotificationSubscriptionDataSetChanged()
        }
    }

    /**
     * Method that is called when the notification animation enable/disable starts
     */
    override fun onNotificationAnimationStart(measuredHeight: Long) {
        // A zero or negative height leaves the animating flag and the toggle unchanged.
        if (measuredHeight > 0) {
            isExpandCollapseAnimating = true
            view?.enableDisablePushSettingsToggle(false)
        }
    }

    /**
     * Method that is called when the notification animation enable/disable ends
     */
    override fun onNotificationAnimationEnd(measuredHeight: Long) {
        if (measuredHeight > 0) {
            // The flag must be cleared before togglePushControls, which ignores calls while an
            // animation is marked as running.
            isExpandCollapseAnimating = false
            togglePushControls(true)
        }
    }

    /**
     * Method that is called when a notification has been subscribed/unsubscribed by the user
     */
    override fun subscribeToNotification(isChecked: Boolean, notificationSubscription: NotificationSubscription): Boolean {
        val subscribeNotification = isChecked

        // Don't send request if trying to subscribe notification to user when it already is
        // subscribed, and vice versa.
        if (subscribeNotification == notificationSubscription.isSubscribed) {
            // Returns true whether or not a request is sent.
            return true
        }

        sendSubscribeRequest(notificationSubscription, subscribeNotification)

        return true
    }

    /**
     * Method that is called when the attempt to subscribe to a notification should instead ask the user if they would like to pause it.
     *
     * @param notificationSubscription  The NotificationSubscription to attempt to pause.
     */
    override fun showPauseNotificationDialog(notificationSubscription: NotificationSubscription) {
        view?.showPauseNotificationDialog(notificationSubscription)
    }

    /**
     * Method that determines whether or not to attempt to pause a notification.
     *
     * @param notificationList The list of NotificationSubscription to check.
     * @return True if there is exactly one NotificationSubscription in the list, it can be paused and it has exactly one recipient, false if otherwise
     */
    private fun shouldAttemptToPauseNotification(notificationList: List<NotificationSubscription>): Boolean {
        return when (notificationList.size) {
            // An empty list or one with several entries never offers a pause.
            1 -> notificationList[0].canBePaused && notificationList[0].numRecipients == 1
            else -> false
        }
    }

    /**
     * @return True if push notifications have been turned on in Customer Settings
     */
    private fun isPushTurnedOn(): Boolean {
        val notificationSettings = mAlarmApplication.pushManager.pushNotificationSettings
        val push = notificationSettings.left
        val editNotifications = notificationSettings.middle
        val customerSettingsPush = notificationSettings.right

        // For example, with push false, editNotifications true and customer push true, the result
        // is false. With push false, editNotifications true and customer push false, it is true.
        // With push true, only the toggle state counts, and a null viewProperties gives false.
        return if (push) {
            viewProperties?.isPushSettingsToggleChecked() ?: false
        } else {
            editNotifications && !customerSettingsPush
        }
    }

    /**
     * Initializes the Push Settings UI. Sets listeners where necessary, and sets
     * the visibility of UI components depending on whether the user can view
     * and change device notification settings.
     */
    private fun initPushSettingsUi() {
        val pushManager = mAlarmApplication.pushManager
        if (pushManager.canViewDeviceNotificationSettings()) {
            view?.apply {
                setSoundSettingsClickListener()
                setOverrideDndClickListener()

                if (pushManager.canChangeDeviceNotificationSettings()) {
                    setPushSettingsToggleListeners()
                } else {
                    enableDisablePushSettingsToggle(false)
                }
            }
        } else {
            view?.setPushSettingsToggleVisibility(false)
            view?.setSoundSettingsVisibility(false)
        }

        refreshPushView()
    }

    /**
     * Updates the Push View based on the Push Settings. The View is set to one of the
     * following based on these settings, in order of priority:
     *  1) System notifications disabled: uncheck the push toggle unless the system notifications dialog is showing
     *  2) Push set: hide the push settings container
     *  3) Otherwise: sync the toggle with the subscription state and show the push settings container
     */
    @SuppressLint("NewApi") // API level is checked through isVersionAtLeastOreo
    private fun refreshPushView() {
        val notificationSettings = mAlarmApplication.pushManager.pushNotificationSettings
        val push = notificationSettings.left
        val editNotifications = notificationSettings.middle
        val customerSettingsPush = notificationSettings.right

        when {
            viewProperties?.areSystemNotificationsEnabled() == false -> {
                // The toggle is only unchecked while the disabled dialog is not showing, so a
                // pending permission answer is not overridden.
                if (viewProperties?.isPushSettingsToggleChecked() == true
                    && !systemNotificationsDisabledDialogVisible
                ) {
                    view?.uncheckPushToggle()
                    performNotificationsAnimation(0.0f)
                }
            }
            // When push is set, the container is hidden and the toggle state is not synced.
            push -> view?.setPushSettingsContainerVisibility(false)
            else -> {
                if (editNotifications) {
                    // based on backend indicator, determine if customer's push notifications are paused
                    setupUiWhenSubscribedToNotifications(customerSettingsPush)
                } else if (viewProperties?.isPushSettingsToggleChecked() == true) {
                    // Not subscribed to push notifications, so the toggle must not be checked
                    view?.uncheckPushToggle()
                    performNotificationsAnimation(0.0f)
                }

                view?.setPushSettingsContainerVisibility(true)
                view?.setPushSettingsErrorTextVisibility(false)
                view?.showProgressBar(false)
            }
        }

        // Override DND status is only shown on API 26+, where notification channels exist.
        if (viewProperties?.isVersionAtLeastOreo == true) { // Only show Override DND options on API 26+
            if (viewProperties?.canAlarmChannelBypassDnd() == true) {
                view?.setOverrideDndStatusTextEnabled()
                view?.setOverrideDndHeaderVisibility(false)
            } else {
                view?.setOverrideDndStatusTextDisabled()
                view?.setOverrideDndHeaderVisibility(true)
            }
        } else {
            view?.hideOverrideDndStatusText()
        }
    }

    /**
     * @return True if a notification animation should be performed.
     *  True unless:
     *      1) We toggled push notifications in OS permissions, or
     *      2) the expanded state of the notifications does not match the toggle's checked state, or
     *      3) toggling push notifications failed in the first place
     */
    private fun shouldShowNotificationsAnimation(pushSettingsChecked: Boolean): Boolean {
        // areNotificationsExpanded() is nullable; when viewProperties is null, the comparison with
        // a Boolean is false, so no animation runs.
        return !isSystemNotificationVisible() && areNotificationsExpanded() == pushSettingsChecked && !didToggleNotificationsFail
    }

    /**
     * @return True if the system notifications disabled dialog is showing or the system
     * notification settings screen was launched and not returned from yet
     */
    private fun isSystemNotificationVisible() = systemNotificationsDisabledDialogVisible || launchedSystemNotificationSettings

    /**
     * @return True if the list of notifications has been expanded to show individual notifications
     */
    private fun areNotificationsExpanded() = viewProperties?.areNotificationsExpanded()

    /**
     * Method that sets up UI when user is subscribed to notifications in Alarm View
     * i.e., if user has got access to at least one notification to subscribe to
     *
     * @param isPaused      whether the user's push notifications are paused
     */
    private fun setupUiWhenSubscribedToNotifications(isPaused: Boolean) {
        if (isPaused) {
            if (viewProperties?.isPushSettingsToggleChecked() == true && !systemNotificationsDisabledDialogVisible) {
                view?.uncheckPushToggle()
                performNotificationsAnimation(0.0f)
            }
        } else {
            if (viewProperties?.isPushSettingsToggleChecked() == false) {
                view?.checkPushToggle()
                performNotificationsAnimation(0.0f)
            }
        }
    }

    /**
     * Method that is called when user allows Alarm permission to send notification from app level
     */
    override fun notificationPermissionDialogAllowClicked() {
        systemNotificationsDisabledDialogVisible = false
        launchedSystemNotificationSettings = true
        // The flag set just above makes refreshPage take its early branch at once. Push is enabled
        // if system notifications are on, otherwise the toggle is unchecked.
        refreshPage(false)
    }

    /**
     * Method that is called when user denies Alarm permission to send notification from app level
     */
    override fun notificationPermissionDialogDenyClicked() {
        // If system notifications and push are both on, the list expands with a 1.5 delay
        // multiplier. Otherwise the toggle is unchecked.
        if (viewProperties?.areSystemNotificationsEnabled() == true && isPushTurnedOn()) {
            performNotificationsAnimation(1.5f)
        } else {
            view?.uncheckPushToggle()
        }

        systemNotificationsDisabledDialogVisible = false
    }

    /**
     * Refresh the NotificationSubscription list from the subscription updates.
     *
     * @param notificationList A list of NotificationSubscription objects
     */
    private fun refreshNotificationsList(notificationList: List<NotificationSubscription>?, isNotificationsUpdated: Boolean) {
        // A null list or an unchanged flag leaves the adapter as it is, but the refreshing state
        // is still cleared below. Only ACTIVE subscriptions are listed.
        if (notificationList != null && isNotificationsUpdated) {
            // Checked properties of the NotificationSubscriptionAdapterItems are updated from the NotificationSubscriptions that are passed in.
            val filteredNotificationSubscriptionAdapterItemList = arrayListOf<NotificationSubscriptionAdapterItem>()

            for (notification in notificationList) {
                if (notification.notificationState == NotificationStateEnum.ACTIVE) {
                    val adapterItem = NotificationSubscriptionAdapterItem(notification)
                    adapterItem.isChecked = notification.isSubscribed
                    filteredNotificationSubscriptionAdapterItemList.add(adapterItem)
                }
            }
            view?.setNotificationSubscriptionList(filteredNotificationSubscriptionAdapterItemList)
        }

        // Stop the loading refresh animation, if it is refreshing.
        val fragment = view as CytaFenFragment
        // Requires view to be a CytaFenFragment; this cast, unlike the view?. calls,
        // does not accept null.
        fragment.clearRefreshing()
    }

    /**
     * handle the settings for GetPushNotificationSettingsRequest when user manually toggles push notification switch
     **/
    private fun handleGetPushNotificationSettingsResponse(response: GetPushNotificationSettingsResponse) {
        if (viewProperties?.areSystemNotificationsEnabled() == true) {
            // Push counts as enabled only if subscribed and no paused bits are set. Any non-zero
            // bit value takes the disabled branch.
            if (response.subscribedToPushNotifications && response.notificationsPausedBits == 0) {
                // Captured before the switch changes so the decision uses the expanded state from
                // before this response.
                val shouldAnimateNotifications = viewProperties?.areNotificationsExpanded() == false

                view?.let {
                    it.checkPushToggle()
                    it.showPushEnabledToast()
                }

                // Without an animation, the toggle is re-enabled here. Otherwise
                // onNotificationAnimationEnd re-enables it through togglePushControls.
                if (shouldAnimateNotifications) {
                    performNotificationsAnimation(1.5f)
                } else {
                    view?.enableDisablePushSettingsToggle(true)
                }
            } else {
                val shouldAnimateNotifications = viewProperties?.areNotificationsExpanded() == true

                view?.let {
                    it.uncheckPushToggle()
                    it.showPushDisabledToast()
                }

                if (shouldAnimateNotifications) {
                    performNotificationsAnimation(1.5f)
                } else {
                    view?.enableDisablePushSettingsToggle(true)
                }
            }
        }
    }


    /**
     * Enable or disable all push notification setting controls.
     *
     * @param shouldEnable A boolean value representing
     * enabling or disabling controls.
     */
    private fun togglePushControls(shouldEnable: Boolean) {
        val pushManager = mAlarmApplication.pushManager

        // Controls are left untouched while the expand/collapse animation is running
        if (pushManager.canViewDeviceNotificationSettings() && !isExpandCollapseAnimating) {
            // Determine if the controls should ultimately be enabled or disabled.
            val enabled = when {
                // Without change permission the controls are always disabled, even when
                // shouldEnable is true.
                pushManager.canChangeDeviceNotificationSettings() -> shouldEnable
                else -> false
            }

            view?.enableDisableSoundSettings(enabled)
            view?.enableDisablePushSettingsToggle(enabled)
        }
    }

    /**
     * Send Subscribe request with the user's permission ID and the Notification ID
     * to subscribe them to that notification type
     *
     * @param notificationSubscription The notification subscription to subscribe to/unsubscribe from
     * @param subscribe                Whether to subscribe (true) or unsubscribe (false)
     */
    private fun sendSubscribeRequest(notificationSubscription: NotificationSubscription, subscribe: Boolean) {
        view?.enableDisablePullToRefresh(false)

        getClient()?.apply {
            if (subscribe) {
                // The first list carries subscriptions to add and the second those to remove;
                // exactly one of them is non-empty.
                sendSubscribeRequest(mAlarmApplication.selectedCustomerId, listOf(notificationSubscription), listOf())
            } else {
                sendSubscribeRequest(mAlarmApplication.selectedCustomerId, listOf(), listOf(notificationSubscription))
            }
        }
    }

    /**
     * Method that upserts individual NotificationSubscriptions if they were updated in a Subscribe response.
     *
     * @param updatedNotifications  The List of NotificationSubscriptions that have been subscribed/unsubscribed.
     */
    private fun updateNotificationsList(updatedNotifications: List<NotificationSubscription>, isNotificationsUpdated: Boolean) {
        if (isNotificationsUpdated) {
            for (notification in updatedNotifications) {
                view?.updateNotificationInAdapter(notification)
            }
        }
    }

    /**
     * Perform animation to expand/collapse the list of individual notifications
     */
    private fun performNotificationsAnimation(delayMultiplier: Float) {
        // Check if animation is running so we can prevent simultaneous animations.
        if (!isExpandCollapseAnimating) {
            view?.performEnabledNotificationsAnimations(delayMultiplier)
        }
    }

    /**
     * Helper method used to send a GetPushNotificationSettingsRequest
     */
    private fun sendGetPushNotificationsSettingsRequest(pulledToRefresh: Boolean) {
        // If we aren't the ones refreshing it, indicate so so we can block
        // interaction
        if (!pulledToRefresh) {
            // When the user pulled to refresh, the layout already shows its own state. Otherwise
            // pull-to-refresh stays blocked until onUpdate re-enables it.
            view?.enableDisablePullToRefresh(false)
        }

        getClient()?.sendGetPushNotificationsSettingsRequest(true)
    }

    /**
     * Send a request to pause the given notification
     *
     * @param notificationId   The ID of the notification to be paused
     * @param notificationType The type of the notification to be paused
     */
    private fun sendPauseNotificationRequest(notificationId: Long, notificationType: Int) {
        pausedNotificationId = notificationId
        view?.enableDisablePullToRefresh(false)

        getClient()?.sendPauseNotificationRequest(notificationId, notificationType)
    }
}
