/*
 * Contract for the location-sharing step. The presenter drives it through prompting, loading, the
 * outcomes (shared, denied, off, timed out, skipped or failed) and retry, and also controls the
 * back button and loading state.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.ShareYourLocationPresenter

import location.LocationErrorModel
import app.capability.MvpView

interface ShareYourLocationView : MvpView<ShareYourLocationPresenter> {
    fun showLocationPrompt()
    fun showLocationLoading()
    /**
     * The failure arrives with the request code it belongs to, alongside the error details.
     */
    fun showLocationError(requestCode: Int, locationErrorModel: LocationErrorModel)
    fun showLocationTimeout()
    fun showLocationShared()
    fun setBackButtonVisible(shouldShowBackButton: Boolean)
    fun showLocationDenied()
    fun setLoading(isLoading: Boolean)
    fun showNameSaved()
    fun showRetry()
    fun showLocationOff()
    fun showLocationSkipped()
    fun showLocationDone()
}
