/*
 * Adds one action, showCarDetails, to the map presenter contract, typed to CarStatusView,
 * CustomerRequestActions and a CarStatusState map source.
 */
package com.lorvirio.alarmmobile.android.feature.cars.presenter

import carcontrol.CustomerRequestActions
import app.carstate.CarStatusState
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarStatusView

/**
 * Presenter for the car status screen.
 */
interface CarStatusPresenter :
    BaseCarMapPresenter<CarStatusView, CustomerRequestActions, CarStatusPresenter, CarStatusState> {
    fun showCarDetails()
}
