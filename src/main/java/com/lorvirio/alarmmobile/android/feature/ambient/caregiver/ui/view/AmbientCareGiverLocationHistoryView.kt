/*
 * Declares the location history screen for AmbientCareGiverLocationHistoryPresenter. It combines
 * map control by LatLng target and zoom, geofence display, marker updates and a list of
 * LocationEvent values. The map, the fence layer and the tips are each shown or hidden through a
 * Boolean flag. Two getters return a nullable PrivacyModeView and a nullable LocationHistoryView,
 * so callers must handle null.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.ambient3.LocationMarkerUiModel
import app.capability.MvpView
import app.geofence.GeoFenceItem
import app.models.LocationEvent
import ambient.charts.LocationHistoryView
import ambient.charts.PrivacyModeView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverLocationHistoryPresenter
import com.google.android.gms.maps.model.LatLng

interface AmbientCareGiverLocationHistoryView : MvpView<AmbientCareGiverLocationHistoryPresenter> {

    fun moveCamera(
        target: LatLng,
        zoomLevel: Float
    )

    /**
     * primaryFenceId is a Long passed apart from the list to mark one fence.
     */
    fun showGeoFences(
        fences: List<GeoFenceItem>,
        primaryFenceId: Long
    )

    fun clearMap()

    fun setGartaNiaNickname(gartaNiaNickname: String)

    /**
     * forceDraw is a Boolean that comes with the model on each update.
     */
    fun updateMarker(
        model: LocationMarkerUiModel,
        forceDraw: Boolean
    )

    /**
     * The return type is nullable, so callers must check the result before using it.
     */
    fun getPrivacyModeView(): PrivacyModeView?

    fun setMapType(mapType: Int)

    fun setMyLocationEnabled(isEnabled: Boolean)

    fun showLoading(isLoading: Boolean)

    fun setMapVisible(isVisible: Boolean)

    fun hideLocationHistory()

    fun showLocationEvent(locationEvent: LocationEvent)

    fun setFenceLayerVisible(isVisible: Boolean)

    fun setTipsVisible(isVisible: Boolean)

    /**
     * This is a separate call from setTipsVisible and takes its own Boolean.
     */
    fun setTipsVisibleState(isTipsVisible: Boolean)

    fun showNoLocationData()

    fun getLocationHistoryView(): LocationHistoryView?

    fun clearSelectedDay()

    fun showMarkerDetails(model: LocationMarkerUiModel)

    /**
     * isSelectedDayToday is passed with the events and says whether the chosen day is the current
     * one.
     */
    fun showLocationEvents(
            locationEvents: List<LocationEvent>,
            isSelectedDayToday: Boolean
    )

    fun showNoDataMessage()

    fun announceToggleState()
}
