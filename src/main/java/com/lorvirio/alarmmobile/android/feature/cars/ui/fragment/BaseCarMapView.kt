/*
 * Declares the calls a car-map presenter makes on its view: showing a marker, moving or resetting
 * the camera, requesting a permission and enabling my-location. onMapReset defaults to doing
 * nothing.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import app.controller.ViewCallbacks
import app.tripmap.CarMarker
import com.lorvirio.alarmmobile.android.feature.cars.presenter.BaseCarMapPresenter
import com.google.android.gms.maps.model.LatLng
import app.capability.MvpView

interface BaseCarMapView<P : BaseCarMapPresenter<out BaseCarMapView<P>, out ViewCallbacks, P, *>> : MvpView<P> {
    fun showCarMarker(carMarker: CarMarker)

    fun centerOnDefaultLocation()

    fun requestPermission(permission: String)

    fun moveCamera(carLocationLatLng: LatLng, animate: Boolean, preserveZoom: Boolean)

    fun onMapReset() {}

    fun enableMyLocation()
}
