/*
 * Presenter contract for a location screen, using a nullable ServiceRequestView component.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.presenter

import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.LocationView

import app.ambient.presenter.LocationPresenter2
import app.ambient.presenter.LocationState
import app.ambient.presenter.PauseListener
import app.geofence2.ServiceRequestView
import app.mvp.BasePresenter
import state.StateProvider

/**
 * Besides its own calls, it also acts as a LocationPresenter2, a PauseListener and a provider of
 * LocationState.
 */
interface LocationPresenter : BasePresenter<LocationView, ServiceRequestView?>,
    LocationPresenter2, PauseListener,
    StateProvider<LocationState> {
    fun requestLocationUpdates()
    fun removeLocationUpdates()
    fun onLocationPermissionDenied()
    fun showLocationSettings()
    fun onMapReady()

    /**
     * Takes no argument, so the implementation gets the new location itself.
     */
    fun onLocationChanged()

    fun refreshAddress()
    fun centerOnHome()
    fun saveLocation()
    fun confirmLocation()
}
