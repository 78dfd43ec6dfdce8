/*
 * Loads the user's push notification subscriptions and shows them in sections by state. onStart
 * and onResume call refresh when the settings helper is active. refresh asks the model to reload,
 * and the result comes back through showResultWithState, which applies the settings to pushManager
 * and passes the list to handleSubscriptions to build the sections. Failed requests add a
 * push-settings error on top of the base dialog.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.presenter

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import app.analytics5.PendoAnalytics as EventAnalytics
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.notification.push.BaseNotificationClient
import app.notification.push.NotificationClient
import com.lorvirio.alarmmobile.android.permission.AddNotificationPermissionsChecker as PermissionGate
import app.security.WebRequest
import app.subscriptions.NotificationState
import app.subscriptions.SubscriptionItem
import app.util2.PushNotificationSettings
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.ManageNotificationsFragment
import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.ManageNotificationsView
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.BaseNotificationSubscriptionResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import notifications2.PushSettingsHeader

import java.util.Locale

@StabilityInferred(parameters = 0)
class ManageNotificationsPresenterImpl(
    alarmApplication: AlarmAppContract,
    private val pushManager: PushNotificationSettings
) : AlarmPresenterImpl<ManageNotificationsView, NotificationClient>(alarmApplication),
    ManageNotificationsPresenter, ViewCallbacks.ViewDispatcher {

    /**
     * This is the base helper cast to PushSettingsHeader, or null when it is another type; a null
     * helper stops both onStart and onResume from refreshing.
     */
    protected val notificationSettings: PushSettingsHeader?
        get() = super.getHelper() as? PushSettingsHeader

    override fun createComponent(): NotificationClient {
        // The client gets this presenter as its listener, so refreshed settings arrive in
        // showResultWithState.
        return BaseNotificationClient(host, errorHandler, this)
    }

    private fun handleSubscriptions(
        subscriptionList: List<NotificationSubscription>?,
        isNotificationsUpdated: Boolean
    ) {
        // If the list is null or not updated, the sections are left as they were, but the refresh
        // is still finished below so its indicator stops.
        if (subscriptionList != null && isNotificationsUpdated) {
            val listActiveSubscriptions = ArrayList<SubscriptionItem>()
            val listAvailableSubscriptions = ArrayList<SubscriptionItem>()
            val listIncompleteSubscriptions = ArrayList<SubscriptionItem>()
            val listInactiveSubscriptions = ArrayList<SubscriptionItem>()

            // Each subscription is wrapped with its subscribed flag copied, and subscriptions in
            // an unknown state are logged and left out.
            subscriptionList.forEach { subscription ->
                val subscriptionItem = SubscriptionItem(subscription).apply {
                    isSubscribed = subscription.isSubscribed
                }
                when (subscription.notificationState) {
                    NotificationState.ACTIVE ->
                        listActiveSubscriptions.add(subscriptionItem)

                    NotificationState.SUGGESTED ->
                        listAvailableSubscriptions.add(subscriptionItem)

                    NotificationState.INCOMPLETE ->
                        listIncompleteSubscriptions.add(subscriptionItem)

                    NotificationState.INACTIVE ->
                        listInactiveSubscriptions.add(subscriptionItem)

                    else ->
                        Logger2.logDebug(
                            String.format(
                                Locale.US,
                                "Notification: %d, %s, has unknown state, not showing.",
                                subscription.notificationId,
                                subscription.name
                            )
                        )
                }
            }

            // The insertion order of the LinkedHashMap fixes the section order: active, inactive,
            // then available. Empty groups add no header. For example, 2 active, 1 suggested and 1
            // incomplete give two sections, the second holding the suggested item followed by the
            // incomplete one.
            val subscriptions = LinkedHashMap<Int, List<SubscriptionItem>>()
            if (listActiveSubscriptions.isNotEmpty()) {
                subscriptions[ManageNotificationsFragment.getActiveSectionHeaderRes()] =
                    listActiveSubscriptions
            }
            if (listInactiveSubscriptions.isNotEmpty()) {
                subscriptions[ManageNotificationsFragment.getInactiveSectionHeaderRes()] =
                    listInactiveSubscriptions
            }
            if (listAvailableSubscriptions.isNotEmpty() || listIncompleteSubscriptions.isNotEmpty()) {
                // Incomplete items join the suggested list after its own items and share the
                // incomplete section header.
                listAvailableSubscriptions.addAll(listIncompleteSubscriptions)
                subscriptions[ManageNotificationsFragment.getIncompleteSectionHeaderRes()] =
                    listAvailableSubscriptions
            }

            view?.showSubscriptions(subscriptions)
        }
        (view as? ManageNotificationsFragment)?.finishRefresh()
    }

    override fun refresh(fromSwipeToRefresh: Boolean) {
        // A customer id of -1 sends no request and leaves the loading state untouched.
        if (host.customerId == -1) {
            Logger2.logDebug("invalid customer id: (-1)")
        } else {
            // The loading indicator is set only for a refresh that does not come from a swipe and
            // only when the helper has no items yet.
            if (!fromSwipeToRefresh) {
                notificationSettings?.takeIf { it.hasNoItems }?.also {
                    view?.setLoading(true)
                }
            }
            model?.refreshNotifications(true)
        }
    }

    /** The manage screen's rows open the edit page only; they have no switch, so nothing is sent. */
    override fun subscribeToNotification(shouldSubscribe: Boolean, notification: NotificationSubscription): Boolean = false

    override fun hideLoading() {
        view?.setLoading(false)
    }

    override fun showEditNotificationsPage(editUrl: String) {
        EventAnalytics.trackLocationEvent(
            "Push Notifications",
            "Notification Settings",
            "Edit Notification"
        )
        // The analytics event is tracked before this check, so it is also recorded for an empty
        // url.
        if (editUrl.isNullOrEmpty()) {
            Logger2.logDebug("EditUrl received is invalid.")
        } else {
            view?.openEditNotification(editUrl)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart and onResume both refresh while the helper is active, so a start followed by a
        // resume sends two requests.
        notificationSettings?.takeIf { it.isActive() }?.also {
            refresh(false)
        }
    }

    override fun <T : WebRequest<*>> showDialogWithCallback(request: T) {
        super.showDialogWithCallback(request)
        view?.showPushSettingsError()
    }

    public override fun onResume() {
        super.onResume()
        notificationSettings?.takeIf { it.isActive() }?.also {
            refresh(false)
            // The add button appears only when the permission checker passes validation.
            if (validate(PermissionGate())) {
                view?.showAddButton()
            }
        } ?: run {
            view?.showPlayServicesError()
        }
    }

    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        super.showResultWithState(response, extraData)

        when (response) {
            is GetPushNotificationSettingsResponse -> {
                // The settings are applied to pushManager before the subscription list is shown.
                pushManager.applySettings(response)
                // This cast lets the code read updatedNotifications; if the response is not also a
                // BaseNotificationSubscriptionResponse, it throws ClassCastException.
                response as BaseNotificationSubscriptionResponse
                handleSubscriptions(response.updatedNotifications, response.isNotificationsUpdated)
            }
        }
    }
}
