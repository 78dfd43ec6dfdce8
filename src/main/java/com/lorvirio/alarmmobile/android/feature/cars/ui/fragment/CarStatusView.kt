/*
 * Contract through which the status presenter drives the car status screen: it ends refreshes,
 * shows engine state, binds the car, and navigates to the location screen.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import com.lorvirio.alarmmobile.android.feature.cars.presenter.CarStatusPresenter
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem

import app.car.PowerState
import app.capability.MvpView

interface CarStatusView : CarItemListener, BaseCarMapView<CarStatusPresenter>, MvpView<CarStatusPresenter> {

    fun stopRefresh()

    /**
     * The time value is passed through to the engine view together with the state.
     */
    fun showEngineState(engineState: PowerState, engineStateTimeValue: Long)

    /**
     * Bind a car item to the view(s)
     */
    fun bindCarItem(selectedCarItem: CarItem, engineStateTimeValue: Long)

    fun navigateToLocation(selectedCarItem: CarItem)
}
