/*
 * Declares the primary location screen for AmbientPrimaryLocationPresenter, built around lists of
 * AmbientFenceInfo. It also has an empty case, loading calls and a way to the places screen.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientPrimaryLocationPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AmbientFenceInfo

interface AmbientPrimaryLocationView : MvpView<AmbientPrimaryLocationPresenter> {
    fun showLoading()

    fun navigateToPlaces()

    fun showNoFences()

    fun hideProgress()

    /**
     * showFences takes an editable flag, but updateFences takes the list alone and carries no such
     * flag.
     */
    fun showFences(
        fences: List<AmbientFenceInfo>,
        isEditable: Boolean
    )

    fun updateFences(fences: List<AmbientFenceInfo>)
}
