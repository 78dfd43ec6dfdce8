/*
 * Adds to the base car map view a callback that receives a car's coordinates and name.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import com.lorvirio.alarmmobile.android.feature.cars.presenter.CarLocationPresenter

interface CarLocationView : BaseCarMapView<CarLocationPresenter> {

    fun showCarLocation(latitude: Double, longitude: Double, carName: String)
}
