/*
 * Contract the manage notifications presenter uses to drive its screen, including errors, loading
 * state and subscriptions keyed by section header resource.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.ui.view

import app.capability.MvpView
import app.subscriptions.SubscriptionItem
import com.lorvirio.alarmmobile.android.feature.notifications.presenter.ManageNotificationsPresenter

interface ManageNotificationsView : MvpView<ManageNotificationsPresenter> {
    fun showAddButton()
    fun openEditNotification(editUrl: String)
    fun showPushSettingsError()
    fun showPlayServicesError()
    fun setLoading(show: Boolean)
    fun showSubscriptions(notificationSectionsMap: Map<Int, List<SubscriptionItem>>?)
}
