/*
 * Declares what the add/edit fence screen must do for its presenter, through MvpView typed on
 * AddEditFencePresenter: show a new or existing fence, draw circles on the map, toggle buttons,
 * report validation errors and navigate back. It holds only signatures, so all behaviour lives in
 * the implementing view.
 */
package com.lorvirio.alarmmobile.android.feature.places.ui

import com.lorvirio.alarmmobile.android.feature.places.presenter.AddEditFencePresenter
import com.google.android.gms.maps.model.LatLng
import app.capability.MvpView

interface AddEditFenceView : MvpView<AddEditFencePresenter> {
    fun showNewFence(centerLatitude: Double, radius: Double, defaultFenceName: String)
    fun showFence(fenceName: String, coordinates: LatLng, radius: Double, canEditFenceName: Boolean, canDelete: Boolean)
    fun setRadiusButtonsEnabled(enableDecreaseButton: Boolean, enableIncreaseButton: Boolean)
    fun getFenceName(): String
    fun showValidationErrors(
        errorMap: Map<String, Boolean>,
        isMetric: Boolean,
        minRadius: Double,
        maxRadius: Double
    )

    fun hideProgress()
    fun showFenceOnMap(centerLatitude: Double, radius: Double)
    fun isSaveEnabled(): Boolean
    fun showDeleteButton()
    fun showCancelButton()
    fun showSaveButton()
    fun showMapLoading()
    fun setFenceInUse(isUsed: Boolean)
    fun showError(errorMessage: String)
    fun showSaving()
    /**
     * newFenceName defaults to null, so a caller can return to the places list without passing a
     * name.
     */
    fun goBackToPlaces(newFenceName: String? = null)
    fun showDeleteConfirmation()
    fun showCircle(centerLatitude: Double, centerLongitude: Double, radius: Double)
    fun showRadiusRange(minRadius: Double, maxRadius: Double)
    fun showFenceList()
    fun showFenceNameField()
    fun showRadiusControls()
    /**
     * Unlike showOutsideFence, the center coordinates here are nullable, so an implementation must
     * cope with a missing center.
     */
    fun showInsideFence(
        centerLatitude: Double?,
        centerLongitude: Double?,
        insideRadiusMeters: Double
    )

    fun showOutsideFence(
        centerLatitude: Double,
        centerLongitude: Double,
        radiusMeters: Double
    )
}
