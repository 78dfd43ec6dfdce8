package com.lorvirio.alarmmobile.android.feature.cars.presenter

import app.carstate.CarDay
import app.carstate.PriviRaState
import app.cars3.CarListener
import app.mvp.BasePresenter
import state.StateProvider
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.PriviRaView
import carcontrol.CustomerRequestActions

/**
 * Presents trip history for the selected car.
 */
interface CarsHistoryPresenter : BasePresenter<PriviRaView, CustomerRequestActions>, CarListener,
    StateProvider<PriviRaState> {

    /**
     * Shows the details of the given trip on the given day.
     */
    fun showTripDay(tripIndex: Int, dayIndex: Int)

    /**
     * Remembers which trip days are expanded for the selected car.
     */
    fun setExpandedDays(expandedDays: List<CarDay>)
}
