/*
 * Declares what the places screen must do for PlacesPresenter, and also takes on the
 * AlarmPermissionView and FenceMonitorListener contracts. Its calls cover loading and empty
 * states, listing and searching fences, drawing fences, radii and distances on the map,
 * location-services prompts and a password prompt. Whether the mock button is shown is decided on
 * each call to showFences.
 */
package com.lorvirio.alarmmobile.android.feature.places.ui

import android.graphics.ColorFilter
import com.lorvirio.alarmmobile.android.feature.places.presenter.PlacesPresenter
import com.google.android.gms.maps.model.LatLng
import app.geofence.GeoFenceItem
import geofence2.FenceMonitorListener
import app.capability.MvpView
import app.ambient.utils.AlarmPermissionView

interface PlacesView : MvpView<PlacesPresenter>, AlarmPermissionView,
    FenceMonitorListener {
    fun setLoading(show: Boolean)
    fun showEmptyState()
    fun showPlacesList()
    fun getSearchText(): String
    fun showAddFenceButton()
    fun showPlaceDetails(
        isCommercial: Boolean,
        geoFenceId: Long,
        geoFenceLatitude: Double,
        geoFenceLongitude: Double,
        streetAddress: String?
    )

    fun showRadiusAround(location: LatLng, radius: Int)
    fun showDistances(items: List<Pair<LatLng, Double>>)
    fun showHomeFence(homeFenceLatitude: Double, homeFenceLongitude: Double)
    fun showPasswordPrompt(password: String)
    fun showFences(isCommercial: Boolean, items: ArrayList<GeoFenceItem>, showMockButton: Boolean)
    fun hideProgress()
    fun showLocationServicesDisabledDialog(showLocationServicesDisabledInfo: Boolean, mockMode: Boolean)
    fun showLocationServicesDisabledState(showLocationServicesDisabledInfo: Boolean, mockMode: Boolean)
    fun refreshPlaces()
    /**
     * zoomOnMarker defaults to true, so a caller that leaves it out asks the view to zoom to the
     * marker.
     */
    fun showPlaceOnMap(
        isCommercial: Boolean,
        geoFence: GeoFenceItem,
        colorFilter: ColorFilter,
        zoomOnMarker: Boolean = true
    )
    fun showGeoFence(geoFence: GeoFenceItem, isUsed: Boolean)
}
