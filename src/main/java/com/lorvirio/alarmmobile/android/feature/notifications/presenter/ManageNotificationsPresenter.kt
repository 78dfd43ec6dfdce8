/*
 * Contract for the manage-notifications presenter: it binds the view to a NotificationClient
 * model, takes the subscription adapter's callbacks, and exposes refresh and hideLoading.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.presenter

import app.mvp.BasePresenter
import app.notification.push.NotificationClient

import com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter.NotificationSubscriptionAdapter
import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.ManageNotificationsView

interface ManageNotificationsPresenter :
    BasePresenter<ManageNotificationsView, NotificationClient>, NotificationSubscriptionAdapter.NotificationSubscriptionAdapterListener
{
    fun refresh(fromSwipeToRefresh: Boolean)

    fun hideLoading()
}
