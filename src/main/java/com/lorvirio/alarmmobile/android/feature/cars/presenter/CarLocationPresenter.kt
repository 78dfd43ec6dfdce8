/*
 * Extends the car map presenter contract for CarLocationView with two actions: showing the car on
 * the map and requesting its engine state.
 */
package com.lorvirio.alarmmobile.android.feature.cars.presenter

import carcontrol.CustomerRequestActions
import app.carstate.MapSource
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarLocationView

interface CarLocationPresenter : BaseCarMapPresenter<CarLocationView, CustomerRequestActions, CarLocationPresenter, MapSource> {
    fun showCarOnMap()

    fun requestEngineState()
}
