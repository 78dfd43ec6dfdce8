package com.lorvirio.alarmmobile.android.feature.nami.ui.view

import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiNameSensingZonePresenter
import app.capability.MvpView

/**
 * View to allow user to name a zone
 */
interface NamiNameSensingZoneView
    : MvpView<NamiNameSensingZonePresenter> {
    fun showContent()
    // Enables or disables the next button, so the presenter decides when moving on is allowed.
    fun setNextButtonEnabled(enabled: Boolean)
    fun setLoading(isLoading: Boolean)

    /**
     * Returns to the previous screen, optionally with the id of the zone.
     */
    fun returnToPreviousScreen(zoneId: String? = null)
}
