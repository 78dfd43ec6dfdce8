/*
 * Declares the presenter contract for adding or editing one place fence. The view reports map
 * readiness, location picks, permission results, searches, and radius, name, save, cancel and
 * delete actions, and reads radius state back through getRadius, getRadiusText and isRadiusValid.
 */
package com.lorvirio.alarmmobile.android.feature.places.presenter

import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.places.ui.AddEditFenceView
import placesmodel.AddEditFenceNavigator as AddEditFenceModel

/**
 * Presenter for interacting with a single fence.
 */
interface AddEditFencePresenter : BasePresenter<AddEditFenceView, AddEditFenceModel> {
    fun hasLocationPermission(): Boolean
    fun onViewReady()

    fun onLocationPicked()
    fun updateLocationPermission(hasLocationPermission: Boolean)
    fun onAddressSelected(addressSearched: String)
    fun setPlaceName(newPlaceName: String)
    fun onDiscardChanges()
    fun onDeleteFence()
    fun onSaveFence()
    fun onSearchSubmitted()
    fun searchAddress(queryText: String, radiusText: String)
    /**
     * The radius arrives as raw text and may be null.
     */
    fun setRadius(radiusEntered: String?)
    fun requestCurrentLocation()
    fun onLocationPermissionResult(hasLocationPermission: Boolean)

    fun setLocation(latitude: Double, longitude: Double)

    fun getRadius(): Double

    fun getRadiusText(): String

    fun onRadiusChanged(radiusString: String)

    fun onSearchCleared()

    fun onSaveClicked()

    fun onCancelClicked()

    fun isRadiusValid(): Boolean

    fun onMapReady()

    fun onFenceNameChanged()
}
