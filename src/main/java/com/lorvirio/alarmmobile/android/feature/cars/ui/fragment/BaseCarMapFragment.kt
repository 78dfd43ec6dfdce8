/*
 * Hosts a Google map inside a fragment and lets a car-map presenter drive it through the
 * BaseCarMapView calls. When the view is created, a permission requester is set up that reports
 * results to the presenter, and a child SupportMapFragment is found or added so the map can be
 * requested asynchronously. onMapReady stores the map, applies the night style in dark mode and
 * the base UI settings, then reports to the presenter whether fine location is granted. Every map
 * call goes through the nullable googleMap field, so calls made before the map arrives or after
 * the view is destroyed do nothing.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.resources2.ViewIds
import app.controller.ViewCallbacks
import app.cars2.clearMarkers
import app.cars2.updateCarMarker
import app.tripmap.CarMarker
import com.lorvirio.alarmmobile.android.feature.cars.presenter.BaseCarMapPresenter
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import app.res.RawRes
import app.ui.permission.SinglePermissionRequester
import app.ui.permission.isPermissionGrantedFor
import app.ui.UiModeHelper

/**
 * Base class for Car maps.
 */
abstract class BaseCarMapFragment<V : BaseCarMapView<P>, C: ViewCallbacks, P : BaseCarMapPresenter<V, C, P, F>, F>(
    @LayoutRes private val fragmentLayoutId: Int
) : AlarmMvpFragment<C, V, P>(fragmentLayoutId),
    BaseCarMapView<P>, OnMapReadyCallback {
    /**
     * Null until onMapReady runs and set back to null in onDestroyView, so each map operation here
     * checks it first.
     */
    var googleMap: GoogleMap? = null
    /**
     * Assigned in onViewCreated; calling requestPermission before then throws, since the property
     * is lateinit.
     */
    protected lateinit var permissionDelegate: SinglePermissionRequester

    protected open fun configureMap(googleMap: GoogleMap) {
        val uiSettings = googleMap.uiSettings

        uiSettings.isMyLocationButtonEnabled = false

        uiSettings.isCompassEnabled = true
    }

    override fun onMapReset() {
        super.onMapReset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback passes each grant result straight to the presenter.
        permissionDelegate = SinglePermissionRequester(this) { isGranted: Boolean ->
            presenter.onPermissionResult(isGranted)
        }
        // The map is attached only when a layout id was supplied, because ViewIds.car_map_fragment
        // is looked up as a container in that layout.
        if (fragmentLayoutId != 0) {
            attachMapFragment(ViewIds.car_map_fragment)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the map here means the next view creation finds googleMap null and requests a
        // map again in attachMapFragment.
        clearGoogleMap()
    }

    private fun clearGoogleMap() {
        clearMarkers()
        googleMap = null
    }

    override fun showCarMarker(carMarker: CarMarker) {
        googleMap?.let { map -> map.updateCarMarker(carMarker, requireContext()) }
    }

    fun isSelectedCarTracked(): Boolean {
        return presenter.isSelectedCarTracked()
    }

    override fun centerOnDefaultLocation() {
        clearMarkers()
        // The camera moves to latitude 0, longitude 0 at the map's lowest zoom, showing the widest
        // view.
        googleMap?.run {
            moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(0.0, 0.0),
                    minZoomLevel
                )
            )
        }
    }

    override fun usesAndroidPermissionDelegate(): Boolean = true

    override fun requestPermission(permission: String) {
        permissionDelegate.request(permission)
    }

    protected open fun clearMapPadding() {
        googleMap?.setPadding(0, 0, 0, 0)
    }

    protected fun getMapInstance(): GoogleMap? {
        return googleMap
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The field is set before configureMap and the presenter call, so any map calls they
        // trigger find a map to act on.
        this.googleMap = googleMap

        if (UiModeHelper.isResourcesInDarkMode(this.resources)) {
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    RawRes.night_theme_google_map
                )
            )
        }

        configureMap(googleMap)
        // The presenter gets the current fine-location grant and can then ask for enableMyLocation
        // or requestPermission.
        presenter.onLocationPermissionChanged(isPermissionGrantedFor(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * Lint is silenced because no location permission check appears in this method.
     */
    @SuppressLint("MissingPermission")
    override fun enableMyLocation() {
        if (shouldEnableMyLocation()) {
            // My-location is turned on and the zoom buttons are hidden together, only when a map
            // exists and the subclass allows it.
            googleMap?.run {
                isMyLocationEnabled = true
                uiSettings.isZoomControlsEnabled = false
            }
        }
    }

    protected open fun shouldEnableMyLocation(): Boolean {
        return true
    }

    override fun moveCamera(carLocationLatLng: LatLng, animate: Boolean, preserveZoom: Boolean) {
        val camera = googleMap ?: return

        // The exact LatLng equality means even a tiny difference in coordinates still moves the
        // camera.
        if (camera.cameraPosition.target == carLocationLatLng) {
            // Nothing to do if the vehicle is already at the center of the screen.
            return
        }

        clearMapPadding()

        // For example, with preserveZoom false the car is centred at zoom 14 whatever the current
        // zoom; with true, a current zoom of 10 stays at 10.
        val zoom = if (preserveZoom) camera.cameraPosition.zoom else 14f
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(carLocationLatLng, zoom)
        if (animate) {
            camera.animateCamera(cameraUpdate)
        } else {
            camera.moveCamera(cameraUpdate)
        }
    }

    private fun attachMapFragment(@IdRes mapFragmentId: Int) {
        // After a view is recreated, the child fragment manager may already hold the map fragment,
        // so it is reused instead of adding a second one.
        var mapFragment = childFragmentManager.findFragmentById(mapFragmentId) as? SupportMapFragment

        // If we are creating this fragment fresh, we must also create the inner 'map' fragment.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment()
            childFragmentManager
                .beginTransaction()
                .add(mapFragmentId, mapFragment)
                .commit()
        }

        // The map is requested only while none is stored; onMapReady is the callback that receives
        // it.
        if (googleMap == null) {
            mapFragment.getMapAsync(this)
        }
    }

    companion object
}
