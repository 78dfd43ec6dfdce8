package com.lorvirio.alarmmobile.android.feature.cars.presenter

import carcontrol.DeviceRequestActions
import app.carstate.CarStatusState
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarStatusView

/**
 * Presenter for the car status screen.
 */
interface CarStatusPresenter :
    BaseCarMapPresenter<CarStatusView, DeviceRequestActions, CarStatusPresenter, CarStatusState> {
    /**
     * Opens the details screen for the selected car, if there is one.
     */
    fun showCarDetails()
}
