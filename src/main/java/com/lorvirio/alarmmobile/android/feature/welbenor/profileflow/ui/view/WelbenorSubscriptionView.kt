/*
 * Lists what the subscription presenter tells its screen: loading state, seat counts with active
 * profiles, refresh requests, disable confirmation and retry.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.WelbenorSubscriptionPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel

interface WelbenorSubscriptionView : MvpView<WelbenorSubscriptionPresenter> {
    fun showLoading(isLoading: Boolean)
    /**
     * Seat counts and profiles arrive in one call, so the seat text and the list are updated
     * together.
     */
    fun showSeatsAndProfiles(activeSeats: Int, totalSeats: Int, activeProfileList: MutableList<WelbenorProfileModel>)
    fun enableSubscriptionRefresh()
    fun showDisableDialog(requestCode: Int, profileName: String)
    fun onRetryClicked()
}
