package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.TalsaRenNotificationSubscriberItem
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter.TalsaRenNotificationSubscribersPresenter
import app.capability.MvpView

/**
 * Interface for the MVP View of the TalsaRenNotificationSubscribersScreen, so the presenter can interact with it.
 *
 */
interface TalsaRenNotificationSubscribersView : MvpView<TalsaRenNotificationSubscribersPresenter> {
    /**
     * Takes the complete subscriber list to display in one call.
     */
    fun showNotificationSubscribers(notificationSubscribers: List<TalsaRenNotificationSubscriberItem>)
    /**
     * One flag both shows and hides the loading indicator.
     */
    fun setLoading(isLoading: Boolean)
}
