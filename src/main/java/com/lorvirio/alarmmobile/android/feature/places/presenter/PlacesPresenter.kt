package com.lorvirio.alarmmobile.android.feature.places.presenter

import com.google.android.gms.maps.model.Marker as MapMarker

import android.graphics.ColorFilter

import app.ambient.presenter.LocationPresenter2

import app.geofence.GeoFenceItem

import app.mocklocation.MockLocationCallback

import app.mvp.BasePresenter

import geofence2.SimpleCallback

import com.lorvirio.alarmmobile.android.feature.places.ui.PlacesView

import placesdata.PlacesNavigator

/**
 * The Place's operational declarations
 */
interface PlacesPresenter : BasePresenter<PlacesView, PlacesNavigator>, LocationPresenter2,
    MockLocationCallback, SimpleCallback {

    /**
     * Implementations also receive location and mock location callbacks through the inherited
     * LocationPresenter2 and MockLocationCallback interfaces.
     */
    fun onMapReady()

    fun onAddFenceClicked()

    fun onBackPressed()

    fun onFabClicked()

    fun onSearchClicked()

    /**
     * Adding marker for the place in its location
     */
    fun showFence(geoFenceItem: GeoFenceItem, colorFilter: ColorFilter)

    fun refreshFences2()

    /**
     * @return True if there's fences and false otherwise
     */
    fun hasFences(): Boolean

    /**
     * @return True if there's data is loading and false otherwise
     */
    fun isLoading(): Boolean

    fun onFenceSelected(geoFence: GeoFenceItem)

    fun onMarkerClicked(marker: MapMarker)

    /** Whether the running (or restored) mock leaves its fence rather than enters it. */
    fun isExitTransition(): Boolean
}
